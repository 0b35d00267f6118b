/*
 * Runs the app end to end under Robolectric with native graphics, against a DeviceStandIn on this
 * machine. The device's ports go into the hy.device system properties and the launcher's
 * permissions are granted before any activity starts, so the launcher goes straight on. The run
 * then waits for the home screen's link, opens the flight-limits dialog, and enters the flight
 * screen once its renderer has a frame. After each step shot() renders the window to a PNG, and
 * the renderer's last frame is saved as an image of its own.
 */
package com.hy.app.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.hy.p.R;
import com.hy.stub.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command (mvn -B test -Dtest=AppRun): starts the device stand-in on this
 * machine, runs the app from LauncherActivity to the home screen as Android would, and writes a
 * screenshot of each screen it reaches to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h400dp-land")
public class AppRun {

    @Test
    public void run() throws Exception {
        System.setProperty("hy.device.host", "127.0.0.1");
        // try-with-resources closes the device whether the run passes or throws.
        try (DeviceStandIn device = new DeviceStandIn(new File("target/card"), 0, 0)) {
            // Set before any activity is built, so the app reads the ports this device actually
            // opened.
            System.setProperty("hy.device.port", "" + device.port());
            System.setProperty("hy.device.ftpPort", "" + device.ftpPort());
            // The list comes from a throwaway LauncherActivity, so the permissions granted are the
            // same ones the launcher checks.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new LauncherActivity().permissions);
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            shot(launcher, null, "1-launcher");
            // Idles the main looper until the launcher starts its next activity; that intent then
            // builds the home screen.
            Intent home = LauncherActivityTest.nextStarted(launcher);
            StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class, home).setup().get();
            // The shot is taken only once the home screen's handler reports the link.
            StartUpActivityTest.await(() -> activity.handler.linked);
            shot(activity, null, "2-home");
            StartUpActivityTest.click(activity.findViewById(R.id.fly_set_tv));
            DialogFragment limits = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fly_set");
            shot(activity, limits, "3-flight-limits");
            limits.dismiss();
            StartUpActivityTest.click(activity.findViewById(R.id.fly_tv));
            // Built from the intent the home screen fired on the fly click.
            MainActivity flight = Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            StartUpActivityTest.await(() -> flight.renderer.getFrame() != null);
            // Lets pending main-thread work land before the window is drawn.
            shadowOf(Looper.getMainLooper()).idle();
            shot(flight, null, "4-flight");
            try (OutputStream out = new FileOutputStream("target/screens/5-live-view.png")) {
                // The renderer's bitmap at full quality, kept apart from the window shot;
                // target/screens already exists because shot() created it.
                flight.renderer.getFrame().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Draws the activity, and the dialog over it in the middle, into target/screens/NAME.png. */
    static void shot(Activity activity, DialogFragment dialog, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized to the decor view, which setup() has laid out; a width or height of 0 would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View top = dialog.getDialog().getWindow().getDecorView();
            // Centres the dialog over the window: on a 1440x800 window a 600x400 dialog is drawn
            // from (420, 200).
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use; when it already exists mkdirs returns false, which
        // is ignored.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
