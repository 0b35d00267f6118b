package com.hy.app.activity;

import static com.hy.app.activity.StartUpActivityTest.await;
import static com.hy.app.activity.StartUpActivityTest.click;
import static com.hy.app.activity.StartUpActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.hy.p.R;
import com.hy.p.circularProgressView.CircularProgressView;
import com.hy.p.device.DeviceCommand;
import com.hy.p.model.JsonInfo;
import com.hy.p.tcp.TcpClient;
import com.hy.p.tcp.TcpListener;
import com.hy.p.util.CommandBuilder;
import com.hy.stub.device.DeviceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * A fresh temporary folder per test serves as the device's card.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    DeviceStandIn device;
    File card;
    StartUpActivity home;
    /**
     * A copy-on-write list, so iterating it in answered or in a stream does not fail if a reply is
     * added at the same moment.
     */
    final List<JsonInfo> replies = new CopyOnWriteArrayList<>();
    final TcpListener replyListener = new TcpListener() {
        @Override public void onEvent(JsonInfo m) { replies.add(m); }
        @Override public void onData(byte[] data) { }
    };

    @Before
    public void openHome() throws Exception {
        card = folder.newFolder();
        device = new DeviceStandIn(card, 0, 0);
        System.setProperty("hy.device.host", "127.0.0.1");
        System.setProperty("hy.device.port", "" + device.port());
        System.setProperty("hy.device.ftpPort", "" + device.ftpPort());
        home = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        // Commands are only sent once the link is up, and the listener is added only after that.
        await(() -> home.handler.linked);
        TcpClient.getInstance(home).addListener(replyListener);
    }

    @After
    public void stopDevice() throws Exception {
        TcpClient.getInstance(home).removeListener(replyListener);
        device.close();
    }

    /** The home screen's settings button, then the dialog's confirm. */
    SettingActivity settings() {
        click(home.findViewById(R.id.setting_tv));
        Fragment dialog = home.getFragmentManager().findFragmentByTag("fix_type");
        click(dialog.getView().findViewById(R.id.submit_tv));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The intent is checked to start SettingActivity before it is built.
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    /**
     * True when any collected reply, in any order, has the command's ordinal as its cmd and
     * exactly the given param; for example FLIP_SET with "1".
     */
    boolean answered(DeviceCommand command, String param) {
        for (JsonInfo reply : replies) {
            if (reply.getCmd() == command.ordinal() && param.equals(reply.getParam())) return true;
        }
        return false;
    }

    @Test
    public void resolutionIsKeptByTheDeviceAndReadBackWithTheVersion() throws Exception {
        SettingActivity settings = settings();
        click(settings.resolutionTv);
        // Choosing the third item in the resolution list is acknowledged by the device with the
        // param "0,2".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        await(() -> answered(DeviceCommand.CMD_CAMERA_RESO_FPS_SET, "0,2"));
        click(settings.flipTv);
        click(settings.waterMarkTv);
        await(() -> answered(DeviceCommand.FLIP_SET, "1") && answered(DeviceCommand.TIME_WATER_MARK_SET, "1"));
        settings.finish();

        // A new settings screen reads the values back from the device: 1080P, version 1.0.0, and
        // both toggles selected.
        SettingActivity again = settings();
        await(() -> again.resolutionTv.getText().toString().equals(again.getString(R.string.setting_resolution_value, "1080P"))
                && again.versionTv.getText().toString().equals(again.getString(R.string.setting_version, "1.0.0"))
                && again.flipTv.isSelected() && again.waterMarkTv.isSelected());
    }

    @Test
    public void formatEmptiesTheCard() throws Exception {
        new File(card, "SD/PHOTO").mkdirs();
        Files.write(new File(card, "SD/PHOTO/p.jpg").toPath(), new byte[1]);
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.format_tv));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Polls until the card folder has no entries at all, so the PHOTO folder must go along
        // with the file.
        await(() -> card.list().length == 0);
    }

    @Test
    public void anUpdateToAnImageNeverUploadedIsRefused() throws Exception {
        SettingActivity settings = settings();
        // Asks for an update to an image that was never put on the card; the reply must carry a
        // non-zero result, and the version stays 1.0.0.
        settings.deviceConnection.send(CommandBuilder.build(DeviceCommand.FIRMWARE_UPDATE, "Firmware_2.0.0.bin"));
        await(() -> replies.stream().anyMatch(m -> m.getCmd() == DeviceCommand.FIRMWARE_UPDATE.ordinal() && m.getResult() != 0));
        SettingActivity again = settings();
        await(() -> again.versionTv.getText().toString().equals(again.getString(R.string.setting_version, "1.0.0")));
    }

    /** Opens the picker from the update button, taps the named file and hands its result back. */
    static void pick(SettingActivity settings, String name) {
        click(settings.findViewById(R.id.update_tv));
        // Picks up the picker request that the update button started, so the picker can be built
        // from the same intent.
        ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        MyLFilePickerActivity picker = Robolectric.buildActivity(MyLFilePickerActivity.class, started.intent).setup().get();
        ListView list = picker.fileList;
        for (int i = 0; i < list.getCount(); i++) {
            // Every row whose item equals name is clicked; the picker must then be finishing.
            if (list.getItemAtPosition(i).equals(name)) shadowOf(list).performItemClick(i);
        }
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the settings screen as the result of
        // that request, then runs the looper.
        shadowOf(settings).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firmwareIsUploadedWithProgressAndTheUpdateSent() throws Exception {
        File images = Environment.getExternalStorageDirectory();
        images.mkdirs();
        // A 60000-byte image is placed in external storage, where the picker lists files.
        Files.write(new File(images, "Firmware_1.2.3.bin").toPath(), new byte[60000]);
        SettingActivity settings = settings();
        pick(settings, "Firmware_1.2.3.bin");
        click(settings.updateDialog.getView().findViewById(R.id.confirm_tv));

        // the upload's progress reaches the screen while the image reaches the device
        CircularProgressView progress = settings.updateDialog.getView().findViewById(R.id.progress_view);
        // Up to 300 rounds of 20 ms. Each round runs queued tasks until no message with what 1 is
        // pending on the screen's handler, so progress updates reach the view while the upload
        // goes on.
        for (int i = 0; i < 300 && progress.getProgress() < 100; i++) {
            Thread.sleep(20);
            while (settings.handler.hasMessages(1)) shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(100f, progress.getProgress(), 0f);
        // The whole 60000 bytes must land in netPrivate on the card.
        assertEquals(60000, new File(card, "netPrivate/Firmware_1.2.3.bin").length());
        // then the update command goes out and its result (4: sent) comes to the screen
        for (int i = 0; i < 300 && !(settings.handler.hasMessages(4) && answered(DeviceCommand.FIRMWARE_UPDATE, "Firmware_1.2.3.bin")); i++) Thread.sleep(20);
        assertTrue(settings.handler.hasMessages(4));
        assertTrue(answered(DeviceCommand.FIRMWARE_UPDATE, "Firmware_1.2.3.bin"));

        // Done while the install circle spins and fills closes the dialog, and nothing of it runs on
        for (int i = 0; i < 100 && !progress.isAnimating(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(progress.isAnimating() && progress.getProgress() < 100);
        settings.updateDialog.getView().findViewById(R.id.done_tv).performClick();
        // The progress at the moment Done is pressed must not change afterwards.
        float closedAt = progress.getProgress();
        assertFalse(progress.isAnimating());
        Thread.sleep(100);
        // A 100 ms real sleep and 3 s of looper time give any leftover task the chance to move the
        // progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(closedAt, progress.getProgress(), 0f);
        assertNull(settings.updateDialog.getView());
    }

    @Test
    public void aFileThatIsNoFirmwareIsRefused() throws Exception {
        File images = Environment.getExternalStorageDirectory();
        images.mkdirs();
        // The name carries a two-part version rather than the three parts of Firmware_1.2.3.bin,
        // and it is refused with a toast before any dialog opens.
        Files.write(new File(images, "Firmware_1.2.bin").toPath(), new byte[100]);
        SettingActivity settings = settings();
        pick(settings, "Firmware_1.2.bin");
        assertEquals(settings.getString(R.string.setting_firmware_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(settings.updateDialog);
    }

    @Test
    public void calibrationsSendTheirFlags() throws Exception {
        SettingActivity settings = settings();
        CalibrationActivity level = open(settings, R.id.calibration_tv, CalibrationActivity.class);
        click(level.findViewById(R.id.start_tv));
        await(() -> device.controlPacket() != null && (device.controlPacket()[8] & 0x20) != 0);

        CalibrationMagActivity compass = open(settings, R.id.mag_calibration_tv, CalibrationMagActivity.class);
        click(compass.findViewById(R.id.start_tv));
        // No null check is needed here, because the wait above already saw a control packet; this
        // waits for bit 0x40 in the same byte.
        await(() -> (device.controlPacket()[8] & 0x40) != 0);
    }
}
