package com.hy.app.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hy.p.R;
import com.hy.p.device.DeviceCommand;
import com.hy.p.device2.PhoneLocationListener;
import com.hy.p.device2.SoundPlayer;
import com.hy.p.fragment.ButtonDialogFragment;
import com.hy.p.fragment.CircleSetFragment;
import com.hy.p.fragment.DefWayPointFragment;
import com.hy.p.fragment.GalleryDialogFragment;
import com.hy.p.fragment.SlideUnlockFragment;
import com.hy.p.fragment.StartTipsFragment;
import com.hy.p.fragment.WayPointFragment;
import com.hy.p.joystick.JoystickStateListener;
import com.hy.p.joystick.RollPitchController;
import com.hy.p.joystick.YawThrottleController;
import com.hy.p.model.WayPoint;
import com.hy.p.status.StatusMonitor;
import com.hy.p.tcp.TcpClient;
import com.hy.p.video.FrameReader;
import com.hy.p.video.LiveRenderer;
import com.hy.player.view.RockerControlSuperView;
import com.hy.player.view.RockerControlView;
import com.hy.player.view.ScaleSurfaceView;
import com.hy.player.view.TipsView;
import com.hy.player.view.YawLinearLayout;
import com.jaygoo.widget.RangeSeekBar;

import org.libsdl.app.FlySendGPSInfo;
import org.libsdl.app.FlySendInfo;
import org.libsdl.app.FlySendWayPointInfo;

import java.nio.ByteBuffer;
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
        WayPointFragment.Callback, CircleSetFragment.Callback {
    /** Drone settings (CMD_SET_DRONE_CONF) of the flight limits and the orbit. */
    static final int CONF_LIMIT_HEIGHT = 1, CONF_LIMIT_DISTANCE = 2, CONF_CIRCLE = 3;
    public static boolean debug = false;
    public static int currentMode = 0;

    ScaleSurfaceView zoomView;
    RockerControlSuperView rockerSuperView;
    RockerControlView leftRocker, rightRocker, ptzRocker;
    YawLinearLayout yawLayout;
    TextView controlBtn, flyTv, videoTv, modeIndicator, numberTv, scaleText, statusTv;
    ImageView shareImg, gestureImg, zoomAnimIv;
    TipsView tipsView, tvBottomTips;
    View trackModeLayout, zoomTipsLayout;
    RangeSeekBar rangeSeekBar;

    SoundPlayer soundPoolHelper;
    TcpClient deviceConnection;
    final FlySendInfo flightController = new FlySendInfo();
    MainActivityHolder mHandler;
    StatusMonitor statusInfo;
    FrameReader frameReader;
    LiveRenderer renderer;
    SurfaceHolder zoomHolder;
    final Timer timer = new Timer("flight");
    final ExecutorService sender = Executors.newSingleThreadExecutor();

    boolean controlStarted, calibrated, visionFollowing;
    public boolean pitchLockEnabled, pitchLockActive, pitchLockHard;
    public int pitchLockValue;
    int storageStatus;
    boolean flagActive, resetPending;
    TimerTask flagResetTask, controlResetTask;
    int maxHeight = 120, maxRadius = 800;
    final int[] circle = {30, 20, 3, 0};
    PhoneLocationListener phoneLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        textureMapView.onCreate(savedInstanceState);
        expandedLayoutParams = (ConstraintLayout.LayoutParams) mapContainer.getLayoutParams();
        collapsedLayoutParams = (ConstraintLayout.LayoutParams) googleMapContainer.getLayoutParams();
        initMap();
        currentMode = 0;
        soundPoolHelper = SoundPlayer.getInstance(getApplicationContext());
        soundPoolHelper.loadSounds();
        deviceConnection = TcpClient.getInstance(getApplicationContext());
        mHandler = new MainActivityHolder(this);
        statusInfo = new StatusMonitor(deviceConnection, new MainStatusCallback(this));
        zoomHolder = zoomView.getHolder();
        renderer = new LiveRenderer(zoomHolder);
        frameReader = new FrameReader(new FrameDataCallback(this));
        phoneLocation = new PhoneLocationListener(locationHelper);
        zoomView.setScaleListener(new ScaleCallback(this));
        zoomView.setScaleEndListener(new ScaleEndCallback(this));
        rangeSeekBar.setRange(0, 30);
        rangeSeekBar.setOnRangeChangedListener(new MainRangeSeekListener(this));
        leftRocker.setJoystickInputListener(new YawThrottleController(this));
        rightRocker.setJoystickInputListener(new RollPitchController(this));
        ptzRocker.setJoystickInputListener(new MoveChangeListener(this));
        yawLayout.setOnClassicMoveListener(this);
        updateModeState(modeIndicator, currentMode, false);
        new StartTipsFragment().setCallback(new TipsAnimationCallback(this)).show(getFragmentManager(), "tips");
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusInfo = new StatusMonitor(deviceConnection, new MainStatusCallback(this));
        statusInfo.start();
        deviceConnection.addListener(frameReader);
        sendDeviceCommand(DeviceCommand.VID_ENC_PREVIEW_ON, 1);
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, phoneLocation);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sendDeviceCommand(DeviceCommand.VID_ENC_PREVIEW_OFF, 1);
        deviceConnection.removeListener(frameReader);
        statusInfo.stop();
        mHandler.removeMessages(68);
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(phoneLocation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        timer.cancel();
        sender.shutdown();
    }

    public FlySendInfo getFlightControl() {
        return flightController;
    }

    /** Sends the control packet to the device, off the main thread. */
    public void sendFlightControl() {
        sendPacket(flightController.pack());
    }

    void sendPacket(byte[] packet) {
        if (deviceConnection.isConnected()) {
            sender.execute(() -> deviceConnection.send(packet));
        }
    }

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

    /** Called on the link's thread for each video frame. */
    void handleFrameData(int width, int height, ByteBuffer bb) {
        byte[] frame = new byte[width * height * 3 / 2];
        bb.get(frame);
        renderer.setFrameSize(width, height);
        renderer.pushFrame(frame);
    }

    public void onViewClicked(View view) {
        soundPoolHelper.playSound(soundPoolHelper.buttonSoundId);
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.control_btn:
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
                sendDeviceCommand(record ? DeviceCommand.VID_ENC_START : DeviceCommand.VID_ENC_STOP, 1);
                break;
            case R.id.way_point_tv:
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
            case R.id.palm_mode_tv:
            case R.id.master_mode_tv:
                boolean palm = view.getId() == R.id.palm_mode_tv;
                ButtonDialogFragment.newInstance(this, R.layout.fragment_gallery_dialog, new int[]{R.id.cancel_tv, R.id.submit_tv})
                        .setTextById(getString(palm ? R.string.palm_mode_confirm : R.string.master_mode_confirm), R.id.content_tv)
                        .setOnButtonClickListener(palm ? new PalmModeSubmitListener(this) : new SubmitModeListener(this)).showDialog();
                break;
        }
    }

    void takePhoto() {
        sendDeviceCommand(DeviceCommand.VID_ENC_CAPTURE, 1);
        soundPoolHelper.playSound(soundPoolHelper.cameraSoundId);
        mHandler.raiseFlag();
        mHandler.showShot(renderer.getFrame());
    }

    /** The photo flag of the control packet. */
    void setFlag(boolean active) {
        flightController.setPhoto(active ? 1 : 0);
        sendFlightControl();
    }

    void setFlying(boolean flying) {
        flyTv.setSelected(flying);
        flyTv.setText(flying ? R.string.flight_land : R.string.flight_takeoff);
    }

    /** Before a takeoff or landing: control on, sticks centred. */
    void prepareControl() {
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
        flightController.setRoll(128);
        flightController.setPitch(128);
        flightController.setYaw(128);
        flightController.setAccelerate(128);
        sendFlightControl();
    }

    void setControlsVisible(boolean visible) {
        rockerSuperView.setVisibility(visible ? View.VISIBLE : View.GONE);
        ptzRocker.setVisibility(visible ? View.VISIBLE : View.GONE);
        yawLayout.setTouchEnable(visible);
        yawLayout.setYawEnable(visible);
    }

    void updateModeState(TextView indicator, int mode, boolean started) {
        indicator.setText(getResources().getStringArray(R.array.flight_modes)[mode]);
        indicator.setSelected(started);
    }

    /** The packet tells the device the flight mode. */
    void notifyModeChanged(int mode) {
        flightController.setFollowType(mode);
        sendFlightControl();
    }

    /** The packet tells the device what the camera follows. */
    void applyFollowState(int visionType) {
        flightController.setVisionType(visionType);
        sendFlightControl();
    }

    /** Back to the whole picture. */
    void resetScale() {
        rangeSeekBar.setProgress(0);
    }

    /** Enters a plan's mode, its tips at the bottom. */
    void startPlan(int mode, int tips) {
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
        sendDeviceCommand(DeviceCommand.CMD_SET_DRONE_CONF, CONF_LIMIT_HEIGHT, maxHeight);
        sendDeviceCommand(DeviceCommand.CMD_SET_DRONE_CONF, CONF_LIMIT_DISTANCE, maxRadius);
        startPlan(2, R.string.plan_tap_map);
    }

    /** Flies the route: the point-flight flag goes to the device, then each point. */
    @Override
    public void onWayPointSet(int speed, int standingTime) {
        wayPointSpeed = speed;
        wayPointHoverTime = standingTime;
        flightController.setPointFly(1);
        startPlan(2, R.string.plan_route_flying);
        FlySendWayPointInfo info = new FlySendWayPointInfo();
        for (int i = 0; i < routePoints.size(); i++) {
            WayPoint point = routePoints.get(i);
            routePoints.set(i, new WayPoint(point.getLatitude(), point.getLongitude(), wayPointHeight, speed, standingTime));
            info.setPointNum(i + 1);
            info.setPointGpsLat((int) (point.getLatitude() * 1e7));
            info.setPointGpsLon((int) (point.getLongitude() * 1e7));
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
            sendDeviceCommand(DeviceCommand.CMD_SET_DRONE_CONF, CONF_CIRCLE + i, values[i]);
        }
        flightController.setCircleFly(1);
        startPlan(3, R.string.plan_circle_flying);
    }

    /** In follow mode the phone's position goes to the aircraft. */
    @Override
    public void onLocationChanged(double latitude, double longitude, double altitude) {
        super.onLocationChanged(latitude, longitude, altitude);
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
        flightController.setYaw(direction == 2 ? Math.max(0, Math.min(255, (int) (128 + value))) : 128);
        sendFlightControl();
    }
}
