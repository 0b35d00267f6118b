/*
 * Robolectric tests of the home screen, which also hold the static helpers the other screen tests
 * use: await, home, open and click. Before each test the device host is set to this machine. Tests
 * that need a device start a DeviceStandIn and put its ports in the system properties before
 * building the screen, and the After method closes it when one was started. await moves the main
 * looper in steps while sleeping briefly in real time, so work on other threads and posted UI work
 * can both progress.
 */
package com.hy.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import com.hy.p.R;
import com.hy.p.device2.WifiHelper;
import com.hy.p.fragment.FlySetFragment;
import com.hy.p.model.FlyParams;
import com.hy.stub.device.DeviceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StartUpActivityTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    DeviceStandIn device;

    @Before
    public void pointAtThisMachine() {
        System.setProperty("hy.device.host", "127.0.0.1");
    }

    @After
    public void stopDevice() throws Exception {
        if (device != null) device.close();
    }

    /** Runs the main looper a second at a time until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds, each of 100 ms looper time and 20 ms real sleep: 30 s on the looper
        // and about 6 s of real time before the final assert fails the test.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The home screen, pointed at a port of this machine where no device answers. */
    static ActivityController<StartUpActivity> home() throws Exception {
        System.setProperty("hy.device.host", "127.0.0.1");
        // Binding port 0 takes a free port. Closing the socket at the end of the try block leaves
        // that port with no listener, so connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("hy.device.port", "" + closed.getLocalPort());
        }
        return Robolectric.buildActivity(StartUpActivity.class).setup();
    }

    /** Clicks the view and builds the activity that the click started. */
    static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from.findViewById(id));
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The click must have started exactly the expected activity class.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void click(View view) {
        view.performClick();
        // After the click, the looper runs every task already due, so fragments and started
        // intents are in place.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void flightLimitsReachTheDeviceAndReadBack() throws Exception {
        device = new DeviceStandIn(folder.newFolder(), 0, 0);
        System.setProperty("hy.device.port", "" + device.port());
        StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        await(() -> activity.handler.linked);

        click(activity.findViewById(R.id.fly_set_tv));
        FlySetFragment fragment = (FlySetFragment) activity.getSupportFragmentManager().findFragmentByTag("fly_set");
        View view = fragment.getView();
        ((SeekBar) view.findViewById(R.id.height_seek_bar)).setProgress(60);
        ((SeekBar) view.findViewById(R.id.distance_seek_bar)).setProgress(250);
        // This tap clears the save-card flag before saving.
        click(view.findViewById(R.id.card_off_tv));
        click(view.findViewById(R.id.confirm_tv));
        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertEquals(80, activity.flySettings.getLimitHeight());
        assertEquals(300, activity.flySettings.getLimitDistance());
        assertFalse(activity.flySettings.isSaveCard());

        // the device keeps them: read back, they come into flyParams and the settings
        activity.flyParams.set(FlyParams.LIM_HIGH, 0);
        activity.flyParams.set(FlyParams.LIM_DISTANCE, 0);
        activity.flySettings.setSaveCard(true);
        activity.paramController.readParams();
        await(() -> activity.flyParams.get(FlyParams.LIM_HIGH) == 80 && activity.flyParams.get(FlyParams.LIM_DISTANCE) == 300
                && !activity.flySettings.isSaveCard());
    }

    @Test
    public void flyButtonOpensTheFlightScreen() {
        StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        click(activity.findViewById(R.id.fly_tv));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDialogOpenWhenTheScreenIsRecreatedDoesNotComeBackEmpty() {
        ActivityController<StartUpActivity> controller = Robolectric.buildActivity(StartUpActivity.class).setup();
        // Opens the dialog tagged fix_type, then recreates the screen while the dialog is showing.
        click(controller.get().findViewById(R.id.setting_tv));
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getFragmentManager().findFragmentByTag("fix_type"));
    }

    @Test
    public void waitingFirmwareIsUploadedWhenTheLinkComesUp() throws Exception {
        File card = folder.newFolder();
        device = new DeviceStandIn(card, 0, 0);
        System.setProperty("hy.device.port", "" + device.port());
        System.setProperty("hy.device.ftpPort", "" + device.ftpPort());
        // A waiting image in files/firmware is uploaded once the link is up and then deleted, so
        // its absence marks the end of the upload.
        File firmware = new File(RuntimeEnvironment.getApplication().getFilesDir(), "firmware/Firmware_1.2.3.bin");
        firmware.getParentFile().mkdirs();
        Files.write(firmware.toPath(), new byte[30000]);
        StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        await(() -> !firmware.exists());
        // All 30000 bytes must reach netPrivate on the card.
        assertEquals(30000, new File(card, "netPrivate/Firmware_1.2.3.bin").length());
        assertEquals(activity.getString(R.string.startup_upload_done),
                shadowOf(activity.uploadDialog).getMessage().toString());
    }

    @Test
    public void unreachableDeviceBringsTheWifiPromptsUp() throws Exception {
        ActivityController<StartUpActivity> controller = home();
        StartUpActivity activity = controller.get();
        // The real sleep lets the connection attempt to the refused port fail; then 4 s of looper
        // time brings the prompt up.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // not on Wi-Fi: the prompt opens the Wi-Fi settings
        Fragment prompt = activity.getFragmentManager().findFragmentByTag("fix_type");
        click(prompt.getView().findViewById(R.id.tv_confirm));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // back on a Wi-Fi that is not the device's: the prompt offers a retry
        ConnectivityManager network = ReflectionHelpers.getField(WifiHelper.getInstance(activity), "connectivityManager");
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Pausing and resuming makes the screen check the connection again, now on Wi-Fi.
        controller.pause().resume();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        prompt = activity.getFragmentManager().findFragmentByTag("fix_type");
        click(prompt.getView().findViewById(R.id.tv_again));
        // Retry clears connectChecked at once, and one second of looper time later the check has
        // run again.
        assertFalse(activity.connectChecked);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.connectChecked); // tried again
    }
}
