/*
 * Drives LauncherActivity down its three paths. With permissions granted, it starts
 * StartUpActivity and finishes. With them refused, it asks, shows a dialog, and goes on once they
 * are granted and the dialog's positive button is pressed. ResourceHelper.check must report 1, 0
 * and -1 for copied, already present and failed to write, and even after the failure the launcher
 * reaches home with an error toast. nextStarted polls with real sleeps because the resource check
 * runs off the main thread and posts back.
 */
package com.hy.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.hy.p.R;
import com.hy.p.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /** Idles the main looper until the activity starts another one (the resource check runs on a thread). */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, before failing.
        for (int i = 0; i < 500; i++) {
            // Idling first runs whatever the check thread posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(10);
        }
        throw new AssertionError("nothing started");
    }

    static LauncherActivity launch(boolean granted) {
        // Without granting, the launcher starts without permissions and has to ask for them.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new LauncherActivity().permissions);
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    @Test
    public void launchWithPermissionsReachesHome() throws Exception {
        LauncherActivity activity = launch(true);
        assertEquals(StartUpActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedPermissionAsksAgainThenLaunches() throws Exception {
        LauncherActivity activity = launch(false);
        assertTrue(activity.permissionPending);
        // Robolectric records the permission request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        int[] denied = new int[activity.permissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every permission comes back denied, as the system would send it, under request code 1.
        activity.onRequestPermissionsResult(1, activity.permissions, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Nothing is started while the dialog is up.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Granted before the positive button, so the check it triggers passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(activity.permissions);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(StartUpActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void resourceCheckCopiesThenFindsThenFails() throws Exception {
        ResourceHelper helper = new ResourceHelper();
        List<Integer> results = new ArrayList<>();
        // The first check copies the files and reports 1; the second finds them and reports 0.
        helper.check(RuntimeEnvironment.getApplication(), results::add);
        helper.check(RuntimeEnvironment.getApplication(), results::add);
        File model = new File(helper.resolvePath(RuntimeEnvironment.getApplication(), "person_track.bin"));
        // Both delete() and mkdir() must succeed, or the third check would not see a folder where
        // the model file was.
        assertTrue(model.delete() && model.mkdir()); // a folder in its place cannot be written
        helper.check(RuntimeEnvironment.getApplication(), results::add);
        assertEquals(List.of(1, 0, -1), results);

        // the launcher still goes on to the home screen, with a word on the failure
        LauncherActivity activity = launch(true);
        // Only the toast matters here; which activity starts is not checked.
        nextStarted(activity);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.launcher_resource_error), ShadowToast.getTextOfLatestToast());
    }
}
