/*
 * Handles the buttons of the dialog that enters mode 7. Submit is refused with a toast while
 * vision follow is on. Otherwise it starts control if needed, switches the mode, shows the
 * controls and master tips, and may send a follow-model command. Every press, cancel included,
 * plays the button sound and dismisses the dialog.
 */
package com.hy.app.activity;

import android.view.View;

import com.hy.p.R;
import com.hy.p.device.DeviceCommand;
import com.hy.p.fragment.ButtonDialogFragment;
import com.hy.p.util.AnalyticsUtil;
import com.hy.p.util.ToastUtil;

class MasterModeSubmitListener implements ButtonDialogFragment.DialogClickListener {

    final MainActivity activity;

    MasterModeSubmitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View v, int id, ButtonDialogFragment fragment) {
        if (id == R.id.cancel_tv) {
            // nothing to do on cancel, the dialog is closed below
        } else if (id == R.id.submit_tv) {
            if (activity.visionFollowing) {
                ToastUtil.showToast(activity, R.string.open_vison_follow_tips);
            } else {
                // Control starts only once: if the button is already selected, the control-panel
                // command is not sent again.
                if (!activity.controlBtn.isSelected()) {
                    activity.controlBtn.setSelected(true);
                    activity.controlStarted = true;
                    activity.flightController.setCtrlPanel(1);
                    activity.sendFlightControl();
                    if (activity.calibrated) {
                        activity.resetControls();
                    }
                }
                // Leaving mode 1 restores the normal gesture icon.
                if (MainActivity.currentMode == 1) {
                    activity.gestureImg.setImageResource(R.drawable.src_gesture);
                }
                MainActivity.currentMode = 7;
                AnalyticsUtil.onEvent(activity, "event4");
                activity.updateModeState(activity.modeIndicator, MainActivity.currentMode, activity.controlStarted);
                activity.notifyModeChanged(MainActivity.currentMode);

                activity.setControlsVisible(true);
                activity.resetScale();
                // Any queued message 34 is cancelled together with hiding numberTv, so the two
                // stay in step.
                if (activity.mHandler.hasMessages(34)) {
                    activity.mHandler.removeMessages(34);
                    activity.numberTv.setVisibility(View.INVISIBLE);
                }
                activity.applyFollowState(5);
                activity.trackModeLayout.setVisibility(View.GONE);

                activity.tvBottomTips.setText(activity.getResources().getString(R.string.master_track_roll_tips));
                activity.tvBottomTips.show();

                // Only when storageStatus is exactly 2048 is the follow-model command sent and the
                // switch-storage toast shown.
                if (activity.storageStatus == 2048) {
                    activity.sendDeviceCommand(DeviceCommand.FOLLOW_MODEL, 16, 1408, 800);
                    ToastUtil.showToast(activity.getApplicationContext(), R.string.switch_sd);
                }
            }
        }
        activity.soundPoolHelper.playSound(activity.soundPoolHelper.buttonSoundId);
        fragment.dismiss();
    }

}
