/*
 * Handles the buttons of the dialog that enters mode 5. It follows the same steps as the mode 7
 * dialog, but shows the double-hide rocker view and the palm tips. Submit is refused with a toast
 * while vision follow is on, and every press plays the button sound and dismisses the dialog.
 */
package com.hy.app.activity;

import android.view.View;

import com.hy.p.R;
import com.hy.p.device.DeviceCommand;
import com.hy.p.fragment.ButtonDialogFragment;
import com.hy.p.util.ToastUtil;

class PalmModeSubmitListener implements ButtonDialogFragment.DialogClickListener {

    final MainActivity activity;

    PalmModeSubmitListener(MainActivity activity) {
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
                // Control starts only when the button is not yet selected, so the control-panel
                // command is sent once.
                if (!activity.controlBtn.isSelected()) {
                    activity.controlBtn.setSelected(true);
                    activity.controlStarted = true;
                    activity.flightController.setCtrlPanel(1);
                    activity.sendFlightControl();
                    if (activity.calibrated) {
                        activity.resetControls();
                    }
                }

                // Leaving mode 1 swaps the gesture icon back to its normal drawable.
                if (MainActivity.currentMode == 1) {
                    activity.gestureImg.setImageResource(R.drawable.src_gesture);
                }
                MainActivity.currentMode = 5;
                // The button sound is played here and again after the branch, so a successful
                // submit plays it twice.
                activity.soundPoolHelper.playSound(activity.soundPoolHelper.buttonSoundId);
                activity.updateModeState(activity.modeIndicator, MainActivity.currentMode, activity.controlStarted);
                activity.notifyModeChanged(MainActivity.currentMode);
                // Any queued message 34 is removed at the same time as numberTv is hidden.
                if (activity.mHandler.hasMessages(34)) {
                    activity.mHandler.removeMessages(34);
                    activity.numberTv.setVisibility(View.INVISIBLE);
                }

                activity.resetScale();

                activity.rockerSuperView.setDoubleHideMode(true);
                activity.rockerSuperView.setVisibility(View.VISIBLE);
                activity.applyFollowState(5);
                activity.trackModeLayout.setVisibility(View.GONE);
                activity.tvBottomTips.setText(activity.getResources().getString(R.string.palm_track_roll_tips));

                activity.tvBottomTips.show();
                // Only a storageStatus of exactly 2048 sends the follow-model command and shows
                // the switch-storage toast.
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
