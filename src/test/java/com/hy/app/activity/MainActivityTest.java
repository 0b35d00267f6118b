/*
 * Exercises the flight screen against a DeviceStandIn over TCP. Each test reaches MainActivity the
 * way a user does, through the home screen's fly button. It then checks either the control packets
 * the device receives, polled through controlPacket(), or the replies collected by replyListener
 * on the activity's own TcpClient. The helpers sleep on the real clock and idle the main looper,
 * because the connection and flight threads post back to it. @Before adds the listener after setup
 * and @After removes it, destroys both activities and closes the device, so each test gets a new
 * device on a fresh TemporaryFolder card.
 */
package com.hy.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaCodecInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.amap.api.maps.model.LatLng;
import com.hy.p.R;
import com.hy.p.database.FlyDatabaseHelper;
import com.hy.p.device.DeviceCommand;
import com.hy.p.device2.LocationHelper;
import com.hy.p.model.JsonInfo;
import com.hy.p.tcp.TcpClient;
import com.hy.p.tcp.TcpListener;
import com.hy.p.util.CommandBuilder;
import com.hy.p.video.FrameReader;
import com.hy.stub.device.DeviceStandIn;

import org.libsdl.app.FlySendInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h400dp-land")
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private DeviceStandIn device;
    private TcpClient client;
    /**
     * Filled on the connection's thread by replyListener; reply() takes from it with a timeout.
     */
    private final BlockingQueue<JsonInfo> replies = new LinkedBlockingQueue<>();
    private final TcpListener replyListener = new TcpListener() {
        @Override
        public void onEvent(JsonInfo m) {
            replies.add(m);
        }

        @Override
        public void onData(byte[] data) {
        }
    };
    private ActivityController<StartUpActivity> home;
    private Intent flight;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openFlightScreenFromHome() throws Exception {
        // A new device per test on a temporary card folder.
        device = new DeviceStandIn(folder.newFolder("card"), 0, 0);
        System.setProperty("hy.device.host", "127.0.0.1");
        // Set before the home screen is built, so its connection goes to this device.
        System.setProperty("hy.device.port", String.valueOf(device.port()));
        home = Robolectric.buildActivity(StartUpActivity.class).setup();
        // The fly button is clicked only after the home screen's handler reports the link.
        StartUpActivityTest.await(() -> home.get().handler.linked);
        click(home.get().findViewById(R.id.fly_tv));
        flight = shadowOf(home.get()).getNextStartedActivity();
        // Home is paused and stopped as on leaving it; it is destroyed in close().
        home.pause().stop();
        controller = Robolectric.buildActivity(MainActivity.class, flight).setup();
        activity = controller.get();
        // The test uses the activity's own TcpClient, so the commands it sends and the replies it
        // hears share the screen's link.
        client = activity.deviceConnection;
        client.addListener(replyListener);
    }

    @After
    public void close() throws Exception {
        // Tears down in reverse of setup: flight screen, listener, home, then the device.
        controller.pause().stop().destroy();
        client.removeListener(replyListener);
        home.destroy();
        device.close();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        // A single-pointer event with down time 0, handled before dispatchTouchEvent returns.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** The first control packet the device keeps that matches, within five seconds. */
    private byte[] packet(Predicate<byte[]> test) throws InterruptedException {
        // 250 tries 20 ms apart make the five-second limit; controlPacket can return null before
        // anything arrives, and a non-matching packet is simply read again.
        for (int i = 0; i < 250; i++) {
            byte[] packet = device.controlPacket();
            if (packet != null && test.test(packet)) {
                return packet;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no such packet: " + Arrays.toString(device.controlPacket()));
    }

    private JsonInfo reply(DeviceCommand command) throws InterruptedException {
        // Replies to other commands are taken off the queue and dropped; the loop gives up after
        // five seconds with nothing new.
        for (JsonInfo m; (m = replies.poll(5, TimeUnit.SECONDS)) != null; ) {
            // A reply matches when its cmd equals the command's ordinal.
            if (m.getCmd() == command.ordinal()) return m;
        }
        throw new AssertionError("no reply to " + command);
    }

    @Test
    public void sticksReachTheDeviceAsControlPackets() throws Exception {
        // Turns control on before the sticks are touched.
        click(activity.controlBtn);
        View sticks = activity.rockerSuperView;
        // The right stick is touched at three quarters of the width and the left at one quarter,
        // both at mid-height.
        float right = sticks.getWidth() * 0.75f, middle = sticks.getHeight() / 2f;
        touch(sticks, MotionEvent.ACTION_DOWN, right, middle);
        touch(sticks, MotionEvent.ACTION_MOVE, right + 500, middle - 500);
        // a full push up-right is 218 on both axes, 182 at the stick sensitivity 0.6
        byte[] packet = packet(p -> (p[1] & 0xff) != 128);
        // 0x66 leads the control packet; bytes 1 and 2 carry the right stick's two axes.
        assertEquals(0x66, packet[0] & 0xff);
        assertEquals(182, packet[1] & 0xff);
        assertEquals(182, packet[2] & 0xff);
        touch(sticks, MotionEvent.ACTION_UP, right + 500, middle - 500);
        // Release must bring both axes back to 128.
        packet(p -> (p[1] & 0xff) == 128 && (p[2] & 0xff) == 128);

        float left = sticks.getWidth() * 0.25f;
        touch(sticks, MotionEvent.ACTION_DOWN, left, middle);
        touch(sticks, MotionEvent.ACTION_MOVE, left + 2, middle - 500);
        // yaw barely off centre stays near 128; full throttle up
        packet = packet(p -> (p[3] & 0xff) > 200);
        // In the same packet, byte 3 carries throttle and byte 4 yaw.
        assertTrue(Math.abs((packet[4] & 0xff) - 128) <= 2);
    }

    private void slide(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        View bar = activity.getFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.slide_unlock_view);
        // The bar is given a fixed 560x112 size so the drag's coordinates land on known ground.
        bar.measure(View.MeasureSpec.makeMeasureSpec(560, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(112, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 560, 112);
        touch(bar, MotionEvent.ACTION_DOWN, 56, 56);
        // The drag runs from x 56 to the bar's right end at 560, then lifts there.
        touch(bar, MotionEvent.ACTION_MOVE, 560, 56);
        touch(bar, MotionEvent.ACTION_UP, 560, 56);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void takeoffLandAndStopGoThroughTheirDialogs() throws Exception {
        click(activity.flyTv);
        slide("unlock");
        // Bit 0 of byte 7 goes high for takeoff, and after a second of looper time goes low again.
        packet(p -> (p[7] & 1) == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        packet(p -> (p[7] & 1) == 0);
        assertTrue(activity.flyTv.isSelected());

        click(activity.flyTv);
        slide("unlock");
        // Landing sets bit 1 of byte 7; the stop dialog's submit below sets bit 3.
        packet(p -> (p[7] & 2) == 2);

        click(activity.findViewById(R.id.stop_tv));
        View stop = activity.getFragmentManager().findFragmentByTag("stop").getView();
        click(stop.findViewById(R.id.submit_tv));
        packet(p -> (p[7] & 8) == 8);
    }

    @Test
    public void deviceStatusMovesTheDroneAndLosingTheLinkInFlightBringsANotice() throws Exception {
        // Marked flying, so losing the link happens in flight.
        activity.setFlying(true);
        String up = activity.getString(R.string.status_connected);
        // The device reports this position; the screen must show it and read connected.
        device.setPosition("22.54,113.95");
        StartUpActivityTest.await(() -> up.contentEquals(activity.statusTv.getText()) && activity.flyLatitude != 0);
        assertEquals(22.54, activity.flyLatitude, 0.01);
        assertEquals(113.95, activity.flyLongitude, 0.01);
        // Closing the device drops the link: the fix_type notice must appear and the status must
        // read lost.
        device.close();
        String lost = activity.getString(R.string.status_lost);
        StartUpActivityTest.await(() -> activity.getFragmentManager().findFragmentByTag("fix_type") != null
                && lost.contentEquals(activity.statusTv.getText()));
    }

    @Test
    public void photoButtonSendsTheCaptureCommand() throws Exception {
        click(activity.findViewById(R.id.photo_tv));
        // The capture command must come back with result 0.
        assertEquals(0, reply(DeviceCommand.VID_ENC_CAPTURE).getResult());
    }

    @Test
    public void framesReachTheRendererAndZoom() throws Exception {
        StartUpActivityTest.await(() -> activity.renderer.getFrame() != null);
        // Preview is turned off on the device and given 300 ms, so its frames do not overwrite the
        // frame built below.
        client.send(CommandBuilder.build(DeviceCommand.VID_ENC_PREVIEW_OFF, 1));
        reply(DeviceCommand.VID_ENC_PREVIEW_OFF);
        Thread.sleep(300);
        int width = 16, height = 8;
        // A frame is a 12-byte header (FrameReader.MAGIC, width, height) then YUV 4:2:0: 128 Y
        // bytes for 16x8 and 32 V,U pairs, 192 bytes of picture.
        ByteBuffer frame = ByteBuffer.allocate(12 + width * height * 3 / 2).putInt(FrameReader.MAGIC).putInt(width).putInt(height);
        // pure red in YUV: Y 81, V 240, U 90
        for (int i = 0; i < width * height; i++) frame.put((byte) 81);
        for (int i = 0; i < width * height / 4; i++) frame.put((byte) 240).put((byte) 90);
        // dispatchData feeds the bytes as if they had come off the socket.
        client.dispatchData(frame.array());
        int pixel = activity.renderer.getFrame().getPixel(3, 5);
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 20 && Color.blue(pixel) < 20);

        View bar = activity.rangeSeekBar;
        // The thumb's centre travels from half the bar's height to the width minus that; a third
        // of the way along must read x2.0.
        float third = bar.getHeight() / 2f + (bar.getWidth() - bar.getHeight()) / 3f;
        touch(bar, MotionEvent.ACTION_DOWN, third, 1);
        touch(bar, MotionEvent.ACTION_UP, third, 1);
        assertEquals("x2.0", activity.scaleText.getText().toString());
        assertEquals(View.VISIBLE, activity.scaleText.getVisibility());
    }

    private String droneConf(int index) throws InterruptedException {
        // Reads one stored drone setting back by its index.
        client.send(CommandBuilder.buildGetCommand(DeviceCommand.CMD_GET_DRONE_CONF, index));
        return reply(DeviceCommand.CMD_GET_DRONE_CONF).getParam();
    }

    private View plan() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentByTag("plan").getView();
    }

    @Test
    public void flightPlansReachTheDevice() throws Exception {
        click(activity.findViewById(R.id.way_point_tv));
        EditText maxHeight = plan().findViewById(R.id.max_hight_edit);
        maxHeight.setText("999");
        // 999 is capped to 120 as it is typed.
        assertEquals("120", maxHeight.getText().toString());
        // Cleared before submit, yet the stored limit must stay 120.
        maxHeight.setText("");
        click(plan().findViewById(R.id.submit_tv));
        assertEquals("120", droneConf(MainActivity.CONF_LIMIT_HEIGHT));

        // the first tap enlarges the small map; a tap on the drone (shown shifted) is packed at its GPS position
        device.setPosition("22.5,114.0");
        StartUpActivityTest.await(() -> activity.flyLatitude != 0);
        // The click listener is built on the activity and fed map coordinates directly.
        AmapMapClickListener map = new AmapMapClickListener(activity);
        map.onMapClick(new LatLng(22.6, 113.9));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.mapContainer.getLayoutParams().width);
        map.onMapClick(new LatLng(22.6, 113.9));
        // The third tap lands on the drone's shown position; the packet below must carry its GPS
        // fix 22.5, 114.0.
        map.onMapClick(new LatLng(activity.flyLatitude, activity.flyLongitude));
        click(activity.findViewById(R.id.way_point_tv));
        ((android.widget.SeekBar) plan().findViewById(R.id.speed_seek_bar)).setProgress(7);
        click(plan().findViewById(R.id.submit_tv));
        // 0x67 with 2 in byte 1 is the waypoint packet. Longitude sits at byte 2 and latitude at
        // byte 6 as big-endian degrees times 10^7 (114.0 gives 1140000000), and speed sits at byte
        // 12.
        byte[] point = packet(p -> p[0] == 0x67 && p[1] == 2);
        assertEquals(1140000000, ByteBuffer.wrap(point).getInt(2), 10);
        assertEquals(225000000, ByteBuffer.wrap(point).getInt(6), 10);
        assertEquals(7, point[12]);

        // Control off leaves the route: no point-fly bit, no route
        click(activity.controlBtn);
        // With control off, bits 6 and 7 of byte 7 must both be clear.
        packet(p -> p[0] == 0x66 && (p[7] & 0xc0) == 0);
        assertTrue(activity.routePoints.isEmpty());

        click(activity.findViewById(R.id.circle_tv));
        ((EditText) plan().findViewById(R.id.radius_edit)).setText("50");
        click(plan().findViewById(R.id.submit_tv));
        // The radius is stored at CONF_CIRCLE + 1. Circling shows as bit 5 of byte 7 set with bit
        // 6 clear.
        assertEquals("50", droneConf(MainActivity.CONF_CIRCLE + 1));
        packet(p -> p[0] == 0x66 && (p[7] & 0x60) == 0x20);
    }

    @Test
    public void aFlightWritesARecordThatTheRecordsScreenLists() throws Exception {
        // Cleared so the one record this flight writes is the only one.
        FlyDatabaseHelper.getInstance(activity).deleteAll();
        // The third field is the height, listed as 35 m high.
        device.setPosition("22.54,113.95,35");
        click(activity.flyTv);
        slide("unlock");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Photos are taken only once flightFrom is set, so both count toward this flight.
        StartUpActivityTest.await(() -> activity.flightFrom != null);
        click(activity.findViewById(R.id.photo_tv));
        click(activity.findViewById(R.id.photo_tv));
        click(activity.flyTv);
        slide("unlock");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Opened from the home screen's records button, so the same database backs both screens.
        ListView list = StartUpActivityTest.open(home.get(), R.id.record_tv, FlyRecorderActivity.class).recordList;
        assertEquals(1, list.getCount());
        String record = (String) list.getItemAtPosition(0);
        assertTrue(record, record.contains("22.54000,113.95000") && record.contains("35 m high") && record.endsWith("2 photos, 0 videos"));
    }

    @Test
    public void detectionFollowsByVisionUntilItCloses() throws Exception {
        click(activity.findViewById(R.id.detect_tv));
        assertTrue(activity.visionFollowing);
        assertEquals("Detection", activity.modeIndicator.getText().toString());
        // While following, byte 10 holds TYPE_MASTER in its high nibble and 8 in its low nibble;
        // after closing it is 0.
        packet(p -> p[0] == 0x66 && p[10] == (FlySendInfo.TYPE_MASTER << 4 | 8));
        click(activity.getFragmentManager().findFragmentByTag("detection").getView().findViewById(R.id.close_img));
        assertTrue(!activity.visionFollowing);
        packet(p -> p[0] == 0x66 && p[10] == 0);
    }

    @Test
    public void obstacleCheckCountsDownBeforeItCanStart() throws Exception {
        click(activity.avoidTv);
        View check = activity.getFragmentManager().findFragmentByTag("check").getView();
        TextView submit = check.findViewById(R.id.submit_tv);
        // The check dialog opens at 3s with submit disabled; four rounds about 1.1 s apart cover
        // the countdown.
        assertEquals("3s", submit.getText().toString());
        assertTrue(!submit.isEnabled());
        for (int second = 0; second < 4; second++) {
            assertTrue(!submit.isEnabled());
            Thread.sleep(1100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(submit.isEnabled());
        click(submit);
        // Passing the check selects avoidance and locks pitch.
        assertTrue(activity.checkPassed && activity.avoidTv.isSelected() && activity.pitchLockEnabled);
        assertEquals("No obstacle within 0 m", activity.oawarnTips.getText().toString());
    }

    @Test
    public void drawnPathIsFlownSegmentBySegment() throws Exception {
        click(activity.findViewById(R.id.trail_tv));
        View trail = activity.trailView;
        // The path goes up 200 pixels, then right 200; each move is well over 20 pixels, so both
        // points are kept.
        touch(trail, MotionEvent.ACTION_DOWN, 100, 300);
        touch(trail, MotionEvent.ACTION_MOVE, 100, 100);
        touch(trail, MotionEvent.ACTION_MOVE, 300, 100);
        touch(trail, MotionEvent.ACTION_UP, 300, 100);
        // A second tap on the trail button flies the drawn path.
        click(activity.findViewById(R.id.trail_tv));
        // up the screen: pitch ahead; then right: roll right; then back to the centre
        boolean ahead = false, right = false;
        // Polls up to 100 times, 30 ms apart, while the trail view is shown. Pitch 224 proves the
        // upward leg; roll 224 with pitch back at 128 proves the rightward leg.
        for (int i = 0; i < 100 && activity.trailView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
            ahead |= activity.flightController.getPitch() == 224;
            right |= activity.flightController.getRoll() == 224 && activity.flightController.getPitch() == 128;
        }
        assertTrue(ahead && right);
        // After the path, both stick axes return to 128.
        packet(p -> (p[1] & 0xff) == 128 && (p[2] & 0xff) == 128);
    }

    @Test
    public void phoneFixesReachTheMapOnceAskedForGoogleAndAClosedScreenLetsGo() throws Exception {
        LocationHelper helper = activity.locationHelper;
        int dialogs = ShadowDialog.getShownDialogs().size();
        // outside China without Play services: one notice, later fixes stay on AMap
        helper.updateLocation(48.85, 2.35, 35, 5f);
        helper.updateLocation(48.86, 2.35, 35, 5f);
        // Two fixes must raise only one dialog.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());

        helper.updateLocation(22.54, 113.95, 35, 5f);
        // Destroying the screen must clear the helper's listener.
        controller.pause().stop().destroy();
        assertEquals(null, helper.listener);
        // the next flight screen starts at the last fix (shifted by well under 0.01 degrees)
        controller = Robolectric.buildActivity(MainActivity.class, flight).setup();
        activity = controller.get();
        assertEquals(22.54, activity.getLatitude(), 0.01);
        assertEquals(113.95, activity.getLongitude(), 0.01);
        // Resets the helper's listener and fix so later screens do not start from this one.
        helper.setListener(null);
        helper.updateLocation(0, 0, 0, 0);
    }

    private void chooseStyle(int position) throws InterruptedException {
        // Waits a second for the style list to fill, then measures it 1600 wide so the item at
        // position is bound and can be clicked.
        Thread.sleep(1000);
        View list = activity.styleRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1600, list.getMeasuredHeight());
        click(activity.styleRecycler.findViewHolderForAdapterPosition(position).itemView);
    }

    private void awaitRecording(int state) throws InterruptedException {
        // Waits up to five seconds for the recording state and returns without failing on timeout.
        for (int i = 0; i < 250 && activity.statusInfo.getState() != state; i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void phoneCameraStyleIsRefusedWhileRecordingThenFeedsTheRenderer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(activity.videoTv);
        awaitRecording(1);
        click(activity.findViewById(R.id.style_tv));
        chooseStyle(2);
        // Style 2 switches to the phone camera and is refused while recording.
        assertEquals(activity.getString(R.string.unable_to_phone), ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.phoneMode);

        click(activity.videoTv);
        awaitRecording(0);
        chooseStyle(2);
        assertTrue(activity.phoneMode);
        // red as PreviewImageListener passes it from a semi-planar camera: Y, then U and V interleaved
        byte[] frame = new byte[1280 * 720 * 3 / 2];
        Arrays.fill(frame, 0, 1280 * 720, (byte) 81);
        for (int i = 1280 * 720; i < frame.length; i += 2) {
            frame[i] = (byte) 90;
            frame[i + 1] = (byte) 240;
        }
        CameraDataCallback camera = new CameraDataCallback(activity);
        // The format is set before the frame, so the frame is read as semi-planar.
        camera.onFormatChange(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        camera.onCameraBack(frame, 0);
        int pixel = activity.renderer.getFrame().getPixel(640, 360);
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 20);
    }

    @Test
    public void flingInGestureModePushesAheadForASecond() throws Exception {
        click(activity.gestureImg);
        View live = activity.zoomView;
        long t = SystemClock.uptimeMillis();
        // A 200-pixel upward swipe in 40 ms reads as a fling.
        live.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        live.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 400, 200, 0));
        live.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 400, 100, 0));
        // Byte 2 goes to 200 while pushing ahead, then back to 128 when the push ends.
        packet(p -> (p[2] & 0xff) == 200);
        packet(p -> (p[2] & 0xff) == 128);
    }
}
