/*
 * Runs the flight screen around one FlySendInfo packet, flightController. The click, trail and
 * yaw-strip methods here set its fields and call sendFlightControl. The packet is packed on the
 * caller's thread and queued on the single-thread sender, so packets and device commands leave in
 * the order they are made, and every send is skipped while the link is down. currentMode holds the
 * flight mode, and notifyModeChanged keeps the packet's follow type and its route and orbit flags
 * in step with it. Device video reaches the renderer through FrameReader between onResume and
 * onPause, and startFlight, trackFlight and endFlight turn each flight into a database record.
 */
package com.hy.app.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaCodecInfo;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.hy.p.R;
import com.hy.p.adapter.MVFrameAdapter;
import com.hy.p.adapter.TextListAdapter;
import com.hy.p.camera.PhoneCamera;
import com.hy.p.database.FlyDatabaseHelper;
import com.hy.p.device.DeviceCommand;
import com.hy.p.device2.PhoneLocationListener;
import com.hy.p.device2.SoundPlayer;
import com.hy.p.fragment.ButtonDialogFragment;
import com.hy.p.fragment.CheckDelayFragment;
import com.hy.p.fragment.CircleSetFragment;
import com.hy.p.fragment.DefWayPointFragment;
import com.hy.p.fragment.DetectionFragment;
import com.hy.p.fragment.GalleryDialogFragment;
import com.hy.p.fragment.PreviewFragment;
import com.hy.p.fragment.SlideUnlockFragment;
import com.hy.p.fragment.StartTipsFragment;
import com.hy.p.fragment.WayPointFragment;
import com.hy.p.gesture.GestureListener;
import com.hy.p.gesture.MultiTouchGestureDetector;
import com.hy.p.joystick.GravityListener;
import com.hy.p.joystick.JoystickStateListener;
import com.hy.p.joystick.RollPitchController;
import com.hy.p.joystick.YawThrottleController;
import com.hy.p.model.CameraStyleInfo;
import com.hy.p.model.WayPoint;
import com.hy.p.musiconline.MvFrames;
import com.hy.p.status.StatusMonitor;
import com.hy.p.tcp.TcpClient;
import com.hy.p.video.FrameReader;
import com.hy.p.util.ClickThrottle;
import com.hy.p.util.TimeFormatter;
import com.hy.p.video.LiveRenderer;
import com.hy.p.video.MvFilterHelper;
import com.hy.player.view.RockerControlSuperView;
import com.hy.player.view.RockerControlView;
import com.hy.player.view.ScaleSurfaceView;
import com.hy.player.view.SensoryLeftView;
import com.hy.player.view.TipsView;
import com.hy.player.view.TrailLayoutView;
import com.hy.player.view.YawLinearLayout;
import com.jaygoo.widget.RangeSeekBar;

import org.libsdl.app.FlySendGPSInfo;
import org.libsdl.app.FlySendInfo;
import org.libsdl.app.FlySendWayPointInfo;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import butterknife.ButterKnife;

/**
 * The flight screen: the device's live view with zoom, two sticks, a gimbal stick and a yaw strip that
 * drive the control packet, takeoff, landing and stop, photo and video, the tracking modes, the map.
 */
public class MainActivity extends MapActivity implements JoystickStateListener, DefWayPointFragment.Callback,
        WayPointFragment.Callback, CircleSetFragment.Callback, TrailLayoutView.Listener, GestureListener {
    /** Drone settings (CMD_SET_DRONE_CONF) of the flight limits and the orbit. */
    static final int CONF_LIMIT_HEIGHT = 1, CONF_LIMIT_DISTANCE = 2, CONF_CIRCLE = 3;
    public static boolean debug = false;
    /**
     * Public static and reset to 0 in onCreate. Here 0 is manual, 1 gesture, 2 route, 3 orbit, 4
     * trail, 6 gravity, 7 follow and 8 detection, and the value indexes R.array.flight_modes.
     */
    public static int currentMode = 0;

    ScaleSurfaceView zoomView;
    RockerControlSuperView rockerSuperView;
    RockerControlView leftRocker, rightRocker, ptzRocker;
    YawLinearLayout yawLayout;
    TrailLayoutView trailView;
    SensoryLeftView sensoryLeftView;
    TextView controlBtn, flyTv, videoTv, avoidTv, modeIndicator, numberTv, scaleText, statusTv, oawarnTips;
    ImageView shareImg, gestureImg, zoomAnimIv, mvFilterImg;
    TextView mvFilterInNameTv;
    RecyclerView styleRecycler, mvFrameRecycler;
    TipsView tipsView, tvBottomTips;
    View trackModeLayout, zoomTipsLayout;
    RangeSeekBar rangeSeekBar, leftBar, rightBar;

    SoundPlayer soundPoolHelper;
    TcpClient deviceConnection;
    /**
     * Fields set by one mode stay until something changes them, and each send packs the whole
     * current state.
     */
    final FlySendInfo flightController = new FlySendInfo();
    MainHandler mHandler;
    StatusMonitor statusInfo;
    FrameReader frameReader;
    LiveRenderer renderer;
    SurfaceHolder zoomHolder;
    final Timer timer = new Timer("flight");
    /**
     * A single worker thread, so queued packets and commands keep their order. It is shut down in
     * onDestroy.
     */
    final ExecutorService sender = Executors.newSingleThreadExecutor();

    /**
     * controlStarted mirrors the control button's selected state and decides whether the stick
     * panel is shown.
     */
    boolean controlStarted, calibrated, visionFollowing;
    public boolean pitchLockEnabled, pitchLockActive, pitchLockHard;
    public int pitchLockValue;
    int storageStatus;
    boolean flagActive, resetPending;
    TimerTask flagResetTask, controlResetTask;
    /**
     * Limits offered by the route defaults dialog; onDefWayPointSet replaces them.
     */
    int maxHeight = 120, maxRadius = 800;
    /**
     * Orbit height, radius, speed and cylinder, in the order onCircleSet writes them and the
     * circle dialog is given them.
     */
    final int[] circle = {30, 20, 3, 0};
    PhoneLocationListener phoneLocation;
    /**
     * checkPassed picks what the avoid button does: false runs the check dialog, true turns
     * avoidance off. dualSensor decides whether the right obstacle bar shows.
     */
    boolean checkPassed, dualSensor;
    int avoidValue;
    DetectionFragment detection;
    TextListAdapter<CameraStyleInfo> cameraStyles;
    TextListAdapter<Integer> styleList;
    TextListAdapter<String> mvFilters;
    MvFilterHelper filterNames, styleNames;
    PhoneCamera phoneCamera;
    boolean phoneMode;
    GravityListener gravity;
    /** The phone camera's frame format: planar (CameraController's first) until it reports another. */
    int cameraFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
    /**
     * Zero means no flight is being recorded, and trackFlight and endFlight then return at once.
     */
    long flightStart;
    /**
     * Latitude, longitude, altitude arrays: flightFrom is the flight's first position, flightAt
     * its latest.
     */
    double[] flightFrom, flightAt;
    float flightPath, flightFarthest, flightHighest;
    int flightPhotos, flightVideos;
    /**
     * Sized for one 1280×720 frame at 12 bits per pixel: 1280·720·3/2 = 1,382,400 bytes.
     */
    ByteBuffer frameBuffer = ByteBuffer.allocateDirect(1280 * 720 * 3 / 2);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The views must be bound before any of them is touched below.
        ButterKnife.bind(this);
        // The AMap view receives the saved state before initMap sets up the maps.
        textureMapView.onCreate(savedInstanceState);
        // The two containers' layout params, and the collapsed width and height, are read before
        // initMap runs.
        expandedLayoutParams = (ConstraintLayout.LayoutParams) mapContainer.getLayoutParams();
        collapsedLayoutParams = (ConstraintLayout.LayoutParams) googleMapContainer.getLayoutParams();
        originalWidth = collapsedLayoutParams.width;
        originalHeight = collapsedLayoutParams.height;
        initMap();
        // currentMode is static, so this clears a value left by an earlier instance.
        currentMode = 0;
        soundPoolHelper = SoundPlayer.getInstance(getApplicationContext());
        soundPoolHelper.loadSounds();
        deviceConnection = TcpClient.getInstance(getApplicationContext());
        mHandler = new MainHandler(this);
        zoomHolder = zoomView.getHolder();
        renderer = new LiveRenderer(zoomHolder);
        // The reader is only created here; onResume attaches it to the connection and onPause
        // detaches it.
        frameReader = new FrameReader(new FrameDataCallback(this));
        phoneLocation = new PhoneLocationListener(locationHelper);
        zoomView.setScaleListener(new ScaleCallback(this));
        zoomView.setScaleEndListener(new ScaleEndCallback(this));
        MultiTouchGestureDetector gestures = new MultiTouchGestureDetector(this);
        gestures.setListener(this);
        zoomView.setGestureDetector(gestures);
        // The zoom bar runs from 0 to 30, where 0 is the whole picture (see resetScale). The two
        // obstacle bars run from 0 to 1.
        rangeSeekBar.setRange(0, 30);
        leftBar.setRange(0, 1);
        rightBar.setRange(0, 1);
        rangeSeekBar.setOnRangeChangedListener(new MainRangeSeekListener(this));
        // The left stick and the gravity pad each get their own YawThrottleController, and the
        // accelerometer listener wraps a RollPitchController.
        leftRocker.setJoystickInputListener(new YawThrottleController(this));
        rightRocker.setJoystickInputListener(new RollPitchController(this));
        sensoryLeftView.setJoystickInputListener(new YawThrottleController(this));
        gravity = new GravityListener(new RollPitchController(this));
        ptzRocker.setJoystickInputListener(new MoveChangeListener(this));
        yawLayout.setOnClassicMoveListener(this);
        trailView.setListener(this);
        // Five camera styles, named by R.array.camera_styles in the same order.
        cameraStyles = new TextListAdapter<>(Arrays.asList(new CameraStyleInfo(0, 1, 0), new CameraStyleInfo(0, 1, 1),
                new CameraStyleInfo(0, 2, 0), new CameraStyleInfo(1, 0, 0), new CameraStyleInfo(2, 0, 0)), getResources().getStringArray(R.array.camera_styles));
        cameraStyles.setOnItemClickListener(new CameraStyleClickListener(this));
        styleNames = new MvFilterHelper(getResources().getStringArray(R.array.flight_styles));
        // Flight styles are listed by index 0 to 4; the filters are listed by their names.
        styleList = new TextListAdapter<>(Arrays.asList(0, 1, 2, 3, 4), styleNames.getNames());
        styleList.setOnItemClickListener(new StyleItemClickListener(this));
        filterNames = new MvFilterHelper(getResources().getStringArray(R.array.mv_filters));
        mvFilters = new TextListAdapter<>(Arrays.asList(filterNames.getNames()), filterNames.getNames());
        mvFilters.setOnItemClickListener(new MvFilterClickListener(this));
        styleRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mvFrameRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mvFrameRecycler.setAdapter(new MVFrameAdapter(MvFrames.getFrames(), new MvFrameSelectListener(this)));
        phoneCamera = new PhoneCamera(this, new CameraDataCallback(this));
        updateModeState(modeIndicator, currentMode, false);
        new StartTipsFragment().setCallback(new TipsAnimationCallback(this)).show(getFragmentManager(), "tips");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new StatusMonitor is made on each resume and stopped in onPause.
        statusInfo = new StatusMonitor(deviceConnection, new MainStatusCallback(this));
        statusInfo.start();
        deviceConnection.addListener(frameReader);
        // The device preview is on while the screen is in front; onPause turns it off.
        sendDeviceCommand(DeviceCommand.VID_ENC_PREVIEW_ON, 1);
        if (phoneMode) {
            startPhoneCamera();
        }
        // GPS updates arrive every 1000 ms with no minimum distance, and only when fine location
        // is granted. onPause calls removeUpdates either way.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, phoneLocation);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview-off command is queued before the frame listener is removed.
        sendDeviceCommand(DeviceCommand.VID_ENC_PREVIEW_OFF, 1);
        deviceConnection.removeListener(frameReader);
        phoneCamera.stop();
        // Leaving gravity mode unregisters the accelerometer and sends centred sticks.
        setGravityMode(false);
        statusInfo.stop();
        // Pending messages whose what is 68 are dropped.
        mHandler.removeMessages(68);
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(phoneLocation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message of the handler.
        mHandler.removeCallbacksAndMessages(null);
        timer.cancel();
        // shutdown lets queued sends finish; a later execute throws RejectedExecutionException.
        sender.shutdown();
    }

    /**
     * Returns the live packet itself, so a change made through it goes out with the next send.
     */
    public FlySendInfo getFlightControl() {
        return flightController;
    }

    /** Sends the control packet to the device, off the main thread. */
    public void sendFlightControl() {
        sendPacket(flightController.pack());
    }

    /**
     * The link is checked on the caller's thread; the bytes are sent on sender.
     */
    void sendPacket(byte[] packet) {
        if (deviceConnection.isConnected()) {
            sender.execute(() -> {
                // A failed send puts the lost-link text on screen, posted to the UI thread.
                if (!deviceConnection.send(packet)) {
                    runOnUiThread(new LoadTextRunnable(this, getString(R.string.status_lost)));
                }
            });
        }
    }

    /** A notice with one button. */
    void showNotice(int text, ButtonDialogFragment.DialogClickListener listener) {
        ButtonDialogFragment.newInstance(this, R.layout.fragment_gallery_dialog, new int[]{R.id.cancel_tv, R.id.submit_tv})
                .setTextById(getString(text), R.id.content_tv).setOnButtonClickListener(listener).showDialog();
    }

    /**
     * The three overloads differ only in how many values follow the command; each one is dropped
     * while the link is down.
     */
    void sendDeviceCommand(DeviceCommand command, int first, int second) {
        if (deviceConnection.isConnected()) {
            sender.execute(new SendCommandTwoRunnable(this, command, first, second));
        }
    }

    void sendDeviceCommand(DeviceCommand command, int value) {
        if (deviceConnection.isConnected()) {
            sender.execute(new SendCommandRunnable(this, command, value));
        }
    }

    void sendDeviceCommand(DeviceCommand command, int first, int second, int third) {
        if (deviceConnection.isConnected()) {
            sender.execute(new SendCommandThreeRunnable(this, command, first, second, third));
        }
    }

    /** Called on the link's thread for each video frame; the phone's camera, when it is the source, goes first. */
    void handleFrameData(int width, int height, ByteBuffer bb) {
        if (phoneMode) {
            return;
        }
        // A 12-bit-per-pixel frame takes width·height·3/2 bytes (1280×720 gives 1,382,400). bb
        // must hold that many bytes from its position, or get throws BufferUnderflowException.
        byte[] frame = new byte[width * height * 3 / 2];
        bb.get(frame);
        // The renderer's size is set before each push.
        renderer.setFrameSize(width, height);
        renderer.pushFrame(frame);
    }

    public void onViewClicked(View view) {
        // Every tap plays the button sound before the switch.
        soundPoolHelper.playSound(soundPoolHelper.buttonSoundId);
        switch (view.getId()) {
            case R.id.back_tv:
                // With autoFollow false the layout switches; otherwise the screen closes.
                if (!autoFollow) {
                    switchLayout(true);
                } else {
                    finish();
                }
                break;
            case R.id.control_btn:
                // The button's selected state is toggled and copied to controlStarted and to the
                // packet's control flag. Switching off drops the mode to 0; either way the sticks
                // are centred and sent.
                boolean start = !controlBtn.isSelected();
                controlBtn.setSelected(start);
                controlStarted = start;
                flightController.setCtrlPanel(start ? 1 : 0);
                if (!start) {
                    currentMode = 0;
                    notifyModeChanged(currentMode);
                }
                setControlsVisible(start);
                updateModeState(modeIndicator, currentMode, start);
                resetControls();
                break;
            case R.id.fly_tv:
                // Without a link, only a notice shows. A selected fly button means flying, so the
                // slider offers landing; otherwise it offers takeoff.
                if (!deviceConnection.isConnected()) {
                    showNotice(R.string.not_connected, new SoundDismissListenerB(this));
                    break;
                }
                boolean flying = flyTv.isSelected();
                SlideUnlockFragment.newInstance(getString(flying ? R.string.slide_land : R.string.slide_takeoff))
                        .setCallback(flying ? new MainSlideUnlockLandListener(this) : new MainSlideUnlockTakeoffListener(this))
                        .show(getFragmentManager(), "unlock");
                break;
            case R.id.stop_tv:
                GalleryDialogFragment.newInstance(getString(R.string.stop_confirm)).setCallback(new MainGalleryListener(this))
                        .show(getFragmentManager(), "stop");
                break;
            case R.id.photo_tv:
                takePhoto();
                break;
            case R.id.video_tv:
                boolean record = !videoTv.isSelected();
                videoTv.setSelected(record);
                // A video is counted only when recording starts.
                flightVideos += record ? 1 : 0;
                sendDeviceCommand(record ? DeviceCommand.VID_ENC_START : DeviceCommand.VID_ENC_STOP, 1);
                break;
            case R.id.way_point_tv:
                // With no points yet, the defaults dialog (height, limits, speed, hover) opens.
                // Once points exist, the route dialog flies them.
                if (routePoints.isEmpty()) {
                    DefWayPointFragment.newInstance(wayPointHeight, maxHeight, maxRadius, wayPointSpeed, wayPointHoverTime)
                            .setCallback(this).show(getFragmentManager(), "plan");
                } else {
                    WayPointFragment.newInstance(wayPointSpeed, wayPointHoverTime).setCallback(this).show(getFragmentManager(), "plan");
                }
                break;
            case R.id.circle_tv:
                CircleSetFragment.newInstance(circle[0], circle[1], circle[2], circle[3]).setCallback(this).show(getFragmentManager(), "plan");
                break;
            case R.id.gesture_img:
                // Gesture mode toggles on currentMode being 1. Leaving it returns to mode 0
                // without showing the sticks again.
                boolean gesture = currentMode != 1;
                gestureImg.setImageResource(gesture ? R.drawable.src_gesture_pre : R.drawable.src_gesture);
                if (gesture) {
                    startPlan(1, R.string.gesture_tips);
                    setControlsVisible(false);
                } else {
                    currentMode = 0;
                    notifyModeChanged(0);
                    updateModeState(modeIndicator, 0, controlStarted);
                }
                break;
            case R.id.gravity_tv:
                setGravityMode(sensoryLeftView.getVisibility() != View.VISIBLE);
                break;
            case R.id.trail_tv:
                // The first tap shows the trail view and enters mode 4. Later taps call play, and
                // when play returns false the trail stops and hides.
                if (trailView.getVisibility() != View.VISIBLE) {
                    trailView.setVisibility(View.VISIBLE);
                    startPlan(4, R.string.trail_tips);
                } else if (!trailView.play()) {
                    trailView.stop();
                    trailView.setVisibility(View.GONE);
                }
                break;
            case R.id.avoid_tv:
                // Before the check has passed, the delay dialog runs. Afterwards, a tap turns
                // avoidance off, hides the bars and resends the mode.
                if (!checkPassed) {
                    new CheckDelayFragment().setCallback(new CheckDelayCallback(this)).show(getFragmentManager(), "check");
                } else {
                    checkPassed = false;
                    setAvoidState(false);
                    refreshAvoid(false);
                    notifyModeChanged(currentMode);
                }
                break;
            case R.id.detect_tv:
                // Only one detection dialog at a time: a tap while detection is set does nothing.
                if (detection == null) {
                    setVisionFollow(true);
                    detection = new DetectionFragment().setCallback(new DetectionCallback(this));
                    detection.show(getFragmentManager(), "detection");
                }
                break;
            case R.id.style_tv:
                showList(cameraStyles);
                break;
            case R.id.mv_filter_img:
                showList(styleList);
                break;
            case R.id.mv_tv:
                showList(mvFilters);
                // showList has just hidden the frame strip; it shows again only if the list ended
                // up visible.
                mvFrameRecycler.setVisibility(styleRecycler.getVisibility());
                break;
            case R.id.preview_tv:
                new PreviewFragment().setCallback(new PreviewResultCallback(this)).show(getFragmentManager(), "preview");
                break;
            case R.id.palm_mode_tv:
            case R.id.master_mode_tv:
                // Palm and master share one confirm dialog; only its text and submit listener
                // differ.
                boolean palm = view.getId() == R.id.palm_mode_tv;
                ButtonDialogFragment.newInstance(this, R.layout.fragment_gallery_dialog, new int[]{R.id.cancel_tv, R.id.submit_tv})
                        .setTextById(getString(palm ? R.string.palm_mode_confirm : R.string.master_mode_confirm), R.id.content_tv)
                        .setOnButtonClickListener(palm ? new PalmModeSubmitListener(this) : new MasterModeSubmitListener(this)).showDialog();
                break;
        }
    }

    /** Shows the list under the live view, or hides it when it is already shown. */
    void showList(RecyclerView.Adapter<?> adapter) {
        // Example: with the styles shown, tapping style again finds the same adapter visible, so
        // the list hides. Tapping the filter image instead finds another adapter, so the list
        // stays and switches.
        boolean show = styleRecycler.getVisibility() != View.VISIBLE || styleRecycler.getAdapter() != adapter;
        styleRecycler.setAdapter(adapter);
        styleRecycler.setVisibility(show ? View.VISIBLE : View.GONE);
        mvFrameRecycler.setVisibility(View.GONE);
    }

    /** One choice a second. */
    boolean canOperate() {
        return !ClickThrottle.isRapidClick();
    }

    void resetTips() {
        tipsView.setVisibility(View.GONE);
        tvBottomTips.setVisibility(View.GONE);
    }

    /** The live view's source: the phone's back camera, or the device. */
    void setPhoneMode(boolean phone) {
        // Without the camera permission, the permission is requested with request code 1 and the
        // camera is not started here.
        phoneMode = phone;
        if (!phone) {
            phoneCamera.stop();
        } else if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startPhoneCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    private void startPhoneCamera() {
        // The renderer is set to 1280×720 before the camera starts.
        renderer.setFrameSize(1280, 720);
        phoneCamera.start(false);
    }

    /** The device camera's flags (1: seen from above). */
    void applyStyleFlags(int flags) {
        sendDeviceCommand(DeviceCommand.PERSPECTIVE, flags);
    }

    void takePhoto() {
        // The capture command is queued, the shot is shown from the renderer's current frame, and
        // the photo is counted for the flight record.
        sendDeviceCommand(DeviceCommand.VID_ENC_CAPTURE, 1);
        soundPoolHelper.playSound(soundPoolHelper.cameraSoundId);
        mHandler.raiseFlag();
        mHandler.showShot(renderer.getFrame());
        flightPhotos++;
    }

    /** Message 4: a flight starts; the photos and videos, positions and heights from now are its own. */
    void startFlight() {
        // A nonzero start time turns trackFlight and endFlight on.
        flightStart = System.currentTimeMillis();
        flightFrom = flightAt = null;
        flightPath = flightFarthest = flightHighest = 0;
        flightPhotos = flightVideos = 0;
    }

    /** Each device position in flight: the path flown, the farthest from the takeoff point, the highest. */
    void trackFlight(double[] position) {
        if (flightStart == 0) {
            return;
        }
        // Example: positions A, then B 30 m from A, then C 40 m from B and 50 m from A give a path
        // of 70 m and a farthest of 50 m.
        float[] metres = new float[1];
        if (flightAt != null) {
            Location.distanceBetween(flightAt[0], flightAt[1], position[0], position[1], metres);
            flightPath += metres[0];
        }
        // The first position becomes the takeoff point; that first call adds no path because
        // flightAt was null.
        flightFrom = flightFrom == null ? position : flightFrom;
        flightAt = position;
        Location.distanceBetween(flightFrom[0], flightFrom[1], position[0], position[1], metres);
        flightFarthest = Math.max(flightFarthest, metres[0]);
        // position[2] is taken as the height.
        flightHighest = Math.max(flightHighest, (float) position[2]);
    }

    /** Messages 10 and 5: the flight ends; its record goes to the flight records. */
    void endFlight() {
        if (flightStart == 0) {
            return;
        }
        // Seconds are truncated. Locale.US keeps a decimal point in the place text, and place
        // stays empty when no position arrived.
        int seconds = (int) ((System.currentTimeMillis() - flightStart) / 1000);
        String place = flightFrom == null ? "" : String.format(Locale.US, "%.5f,%.5f", flightFrom[0], flightFrom[1]);
        // Speed is the path over the seconds, with at least 1 second: 70 m in 35 s gives 2, and a
        // flight under a second divides by 1.
        FlyDatabaseHelper.getInstance(this).insertRecord(TimeFormatter.formatDate(flightStart), place, TimeFormatter.formatDuration(seconds),
                flightFarthest, flightHighest, flightPath / Math.max(1, seconds), flightPhotos, flightVideos);
        // Clearing the start time means a later end message writes no second record.
        flightStart = 0;
    }

    /** The photo flag of the control packet. */
    void setFlag(boolean active) {
        flightController.setPhoto(active ? 1 : 0);
        // The flag goes out at once, with the rest of the packet.
        sendFlightControl();
    }

    void setFlying(boolean flying) {
        flyTv.setSelected(flying);
        flyTv.setText(flying ? R.string.flight_land : R.string.flight_takeoff);
    }

    /** Before a takeoff or landing: control on, sticks centred. */
    void prepareControl() {
        // The control panel is switched on only if it was off; the sticks are centred either way.
        if (!controlStarted) {
            controlBtn.setSelected(true);
            controlStarted = true;
            flightController.setCtrlPanel(1);
            setControlsVisible(true);
            updateModeState(modeIndicator, currentMode, true);
        }
        resetControls();
    }

    /** Centres the four stick values and sends them. */
    void resetControls() {
        // 128 is the centre of the 0–255 range that onAxisChanged clamps yaw to.
        flightController.setRoll(128);
        flightController.setPitch(128);
        flightController.setYaw(128);
        flightController.setAccelerate(128);
        sendFlightControl();
    }

    void setControlsVisible(boolean visible) {
        rockerSuperView.setVisibility(visible ? View.VISIBLE : View.GONE);
        ptzRocker.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The yaw strip takes touches and yaw only while the controls show.
        yawLayout.setTouchEnable(visible);
        yawLayout.setYawEnable(visible);
    }

    void updateModeState(TextView indicator, int mode, boolean started) {
        // mode indexes flight_modes, so it must lie within that array.
        indicator.setText(getResources().getStringArray(R.array.flight_modes)[mode]);
        indicator.setSelected(started);
    }

    /** The packet tells the device the flight mode; the route's and the orbit's flags stay in their own modes. */
    void notifyModeChanged(int mode) {
        // getFollowType still holds the old mode here. Example: going from 2 to 0 clears the map,
        // sets the point and circle flags to 0 and sends follow type 0.
        if (mode != 2) {
            // leaving the route mode clears the route, so that new defaults and points can be set
            if (flightController.getFollowType() == 2) {
                clearMap();
            }
            flightController.setPointFly(0);
        }
        if (mode != 3) {
            flightController.setCircleFly(0);
        }
        flightController.setFollowType(mode);
        sendFlightControl();
    }

    /** The packet tells the device what the camera follows. */
    void applyFollowState(int visionType) {
        flightController.setVisionType(visionType);
        sendFlightControl();
    }

    /** Detection: vision follow on (the detection mode, a person as the vision type) or off (manual). */
    void setVisionFollow(boolean on) {
        visionFollowing = on;
        // On sets mode 8 with the person vision type; off sets mode 0 with vision type 0.
        currentMode = on ? 8 : 0;
        flightController.setVisionType(on ? FlySendInfo.TYPE_MASTER : 0);
        notifyModeChanged(currentMode);
        updateModeState(modeIndicator, currentMode, controlStarted);
    }

    /** Back to the whole picture. */
    void resetScale() {
        rangeSeekBar.setProgress(0);
    }

    /** Obstacle avoidance brakes the pitch stick (the pitch lock of RollPitchController). */
    void setAvoidState(boolean on) {
        pitchLockEnabled = on;
        avoidTv.setSelected(on);
    }

    /** Shows the obstacle distance bars (the right one with two sensors) and their tips. */
    void refreshAvoid(boolean visible) {
        oawarnTips.setVisibility(visible ? View.VISIBLE : View.GONE);
        leftBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        rightBar.setVisibility(visible && dualSensor ? View.VISIBLE : View.GONE);
    }

    /** Enters a plan's mode, its tips at the bottom. */
    void startPlan(int mode, int tips) {
        // prepareControl sends centred sticks first, then notifyModeChanged sends the mode. A
        // route or orbit flag set before the call survives, because the mode matches it.
        prepareControl();
        currentMode = mode;
        notifyModeChanged(mode);
        updateModeState(modeIndicator, mode, true);
        tvBottomTips.setText(getString(tips));
        tvBottomTips.show();
    }

    /** Route defaults: the flight limits go to the device; map taps then add points. */
    @Override
    public void onDefWayPointSet(int height, int maxHeight, int maxRadius, int speed, int standingTime) {
        wayPointHeight = height;
        this.maxHeight = maxHeight;
        this.maxRadius = maxRadius;
        wayPointSpeed = speed;
        wayPointHoverTime = standingTime;
        // Settings ids 1 and 2 carry the height and distance limits.
        sendDeviceCommand(DeviceCommand.CMD_SET_DRONE_CONF, CONF_LIMIT_HEIGHT, maxHeight);
        sendDeviceCommand(DeviceCommand.CMD_SET_DRONE_CONF, CONF_LIMIT_DISTANCE, maxRadius);
        startPlan(2, R.string.plan_tap_map);
    }

    /** Flies the route: the point-flight flag goes to the device, then each point. */
    @Override
    public void onWayPointSet(int speed, int standingTime) {
        wayPointSpeed = speed;
        wayPointHoverTime = standingTime;
        // This is set before startPlan; notifyModeChanged(2) keeps it. The control packets are
        // queued ahead of the points.
        flightController.setPointFly(1);
        startPlan(2, R.string.plan_route_flying);
        FlySendWayPointInfo info = new FlySendWayPointInfo();
        for (int i = 0; i < routePoints.size(); i++) {
            WayPoint point = routePoints.get(i);
            // Each stored point is rewritten with the route's height, speed and hover time.
            routePoints.set(i, new WayPoint(point.getLatitude(), point.getLongitude(), wayPointHeight, speed, standingTime));
            // Coordinates pass through toGps and go out as degrees times 1e7: 22.5431234 becomes
            // 225431234, which fits an int for any latitude or longitude.
            LatLng gps = toGps(point.getLatitude(), point.getLongitude());
            // Points are numbered from 1; the one info object is refilled and packed for each
            // point.
            info.setPointNum(i + 1);
            info.setPointGpsLat((int) (gps.latitude * 1e7));
            info.setPointGpsLon((int) (gps.longitude * 1e7));
            info.setPointAltitude(wayPointHeight);
            info.setPointSpeed(speed);
            info.setPointTime(standingTime);
            sendPacket(info.pack());
        }
    }

    /** The orbit's values go to the device, then the circle flag. */
    @Override
    public void onCircleSet(int height, int radius, int speed, int cylinder) {
        int[] values = {height, radius, speed, cylinder};
        for (int i = 0; i < values.length; i++) {
            circle[i] = values[i];
            // Settings ids 3, 4, 5 and 6 carry the height, radius, speed and cylinder.
            sendDeviceCommand(DeviceCommand.CMD_SET_DRONE_CONF, CONF_CIRCLE + i, values[i]);
        }
        flightController.setCircleFly(1);
        startPlan(3, R.string.plan_circle_flying);
    }

    @Override
    public void onDrag(float dx, float dy) {
    }

    /** In gesture mode a fling up the live view sends the aircraft ahead for a second, down sends it back. */
    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        if (currentMode == 1) {
            // 200 and 56 lie 72 either side of the centre 128. Only gesture mode reacts.
            mHandler.pushPitch(velocityY > 0 ? 200 : 56);
        }
    }

    /** Gravity mode: the pad for the left hand, the phone's tilt for the right, in place of the sticks. */
    void setGravityMode(boolean on) {
        SensorManager sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Unregistering first keeps the listener from being registered twice.
        sensors.unregisterListener(gravity);
        if (on) {
            sensors.registerListener(gravity, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
            startPlan(6, R.string.gravity_tips);
        } else {
            resetControls();
        }
        sensoryLeftView.setVisibility(on ? View.VISIBLE : View.GONE);
        // The stick panel stays hidden in gravity mode and while control is off.
        rockerSuperView.setVisibility(on || !controlStarted ? View.GONE : View.VISIBLE);
    }

    /** The drawn path: each segment's direction becomes roll and pitch (up on screen is ahead). */
    @Override
    public void onSegment(int dx, int dy, int duration) {
        // Example: dx 30 and dy −40 give length 50, roll 128 + 57 = 185 and pitch 128 + 76 = 204.
        // The deflection is at most 96, so values stay within 32–224. A zero segment divides by 1
        // and leaves both at 128.
        double length = Math.max(1, Math.hypot(dx, dy));
        flightController.setRoll(128 + (int) (96 * dx / length));
        flightController.setPitch(128 - (int) (96 * dy / length));
        sendFlightControl();
    }

    @Override
    public void onTrailEnd() {
        // At the trail's end the sticks are centred and sent, and the view hides.
        resetControls();
        trailView.setVisibility(View.GONE);
    }

    /** In follow mode the phone's position goes to the aircraft. */
    @Override
    public void onLocationChanged(double latitude, double longitude, double altitude) {
        super.onLocationChanged(latitude, longitude, altitude);
        // Only mode 7 sends the phone's latitude and longitude, as degrees times 1e7; the altitude
        // is not sent.
        if (currentMode == 7) {
            FlySendGPSInfo info = new FlySendGPSInfo();
            info.setFollowGpsLat((int) (latitude * 1e7));
            info.setFollowGpsLon((int) (longitude * 1e7));
            sendPacket(info.pack());
        }
    }

    @Override
    public void onReset() {
        flightController.setYaw(128);
        sendFlightControl();
    }

    /** The yaw strip: axis 2 turns by the move (a full-width drag is 128), axis 1 stops turning. */
    @Override
    public void onAxisChanged(int direction, float value) {
        // Example: value 60 gives 188; 200 gives 328, clamped to 255; −150 gives −22, clamped to
        // 0. Any direction other than 2 centres yaw at 128.
        flightController.setYaw(direction == 2 ? Math.max(0, Math.min(255, (int) (128 + value))) : 128);
        sendFlightControl();
    }
}
