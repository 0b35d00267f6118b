package com.hy.app.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.bumptech.glide.Glide;
import com.hy.p.R;
import com.hy.p.fragment.ButtonDialogFragment;
import com.hy.p.model.GalleryInfo;
import com.hy.photo.foldActivity.FolderActivity;

import java.util.ArrayList;

/**
 * The flight screen's handler, on the main thread: 4, 10 and 5 clear the takeoff, land and stop
 * flags a second after they went out (a flight starts at 4, its record is written at 10 or 5); 34
 * counts down to a photo; 36 hides the last photo; 69 shows the device's status (and the aircraft
 * on the map and in the flight's record) and 68 the loss of it (a notice when it happens in
 * flight); 86 previews the clips chosen for a music video; 96 hides the zoom tips.
 */
class MainHandler extends Handler {
    final MainActivity activity;
    private boolean linkUp;

    MainHandler(MainActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    /** Shows the photo just taken until message 36, three seconds on. */
    void showShot(Bitmap shot) {
        sendEmptyMessageDelayed(36, 3000);
        Glide.with(activity).asBitmap().load(shot).listener(new BitmapLoadListener(this)).into(activity.shareImg);
    }

    /** Raises the control flag for half a second. */
    void raiseFlag() {
        activity.flagActive = true;
        activity.setFlag(true);
        activity.flagResetTask = new FlagResetTask(this);
        activity.timer.schedule(activity.flagResetTask, 500);
    }

    /** Holds the pitch stick at pitch for a second; ControlResetTask then centres it. */
    void pushPitch(int pitch) {
        if (activity.controlResetTask != null) {
            activity.controlResetTask.cancel();
        }
        activity.resetPending = true;
        activity.flightController.setPitch(pitch);
        activity.sendFlightControl();
        activity.controlResetTask = new ControlResetTask(this);
        activity.timer.schedule(activity.controlResetTask, 1000);
    }

    /** The link's state on screen; losing it in flight brings a notice. */
    private void showLink(boolean up) {
        if (linkUp && !up && activity.flyTv.isSelected()) {
            activity.showNotice(R.string.status_lost_notice, new DismissListener(this));
        }
        linkUp = up;
        activity.statusTv.setText(up ? R.string.status_connected : R.string.status_lost);
        activity.statusTv.setTextColor(up ? Color.GREEN : Color.RED);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                activity.flightController.setAutoTakeoff(0);
                activity.setFlying(true);
                activity.startFlight();
                break;
            case 10:
                activity.flightController.setAutoLand(0);
                activity.setFlying(false);
                activity.endFlight();
                break;
            case 5:
                activity.flightController.setStop(0);
                activity.setFlying(false);
                activity.endFlight();
                break;
            case 34:
                if (msg.arg1 > 0) {
                    activity.numberTv.setText(String.valueOf(msg.arg1));
                    activity.numberTv.setVisibility(View.VISIBLE);
                    sendMessageDelayed(obtainMessage(34, msg.arg1 - 1, 0), 1000);
                } else {
                    activity.numberTv.setVisibility(View.INVISIBLE);
                    activity.takePhoto();
                }
                return;
            case 36:
                activity.shareImg.setVisibility(View.GONE);
                return;
            case 68:
                showLink(false);
                return;
            case 69:
                showLink(activity.statusInfo.isConnected());
                activity.videoTv.setSelected(activity.statusInfo.getState() == 1);
                activity.storageStatus = activity.statusInfo.getStorage();
                if (activity.statusInfo.getPosition() != null) {
                    activity.updateFlyPosition(activity.statusInfo.getPosition()[0], activity.statusInfo.getPosition()[1]);
                    activity.trackFlight(activity.statusInfo.getPosition());
                }
                sendEmptyMessageDelayed(68, 3000);
                return;
            case 86:
                ButtonDialogFragment.newInstance(activity, R.layout.fragment_gallery_dialog, new int[]{R.id.cancel_tv, R.id.submit_tv})
                        .setTextById(activity.getString(R.string.mv_make_confirm, ((ArrayList<?>) msg.obj).size()), R.id.content_tv)
                        .setOnButtonClickListener(new SubmitMessageListener(this, (ArrayList) msg.obj)).showDialog();
                return;
            case 116:
                activity.startActivity(FolderActivity.viewerIntent(activity, PreviewActivity.class, (ArrayList<GalleryInfo>) msg.obj, 0));
                return;
            case 96:
                ((AnimationDrawable) activity.zoomAnimIv.getDrawable()).stop();
                activity.zoomTipsLayout.setVisibility(View.GONE);
                return;
            default:
                return;
        }
        activity.sendFlightControl();
    }
}
