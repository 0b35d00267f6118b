/*
 * Receives the limits chosen in the fly settings fragment, writes height and distance into the
 * flight parameters and pushes them to the device, then queues a save-file command and stores the
 * values locally before showing a success toast.
 */
package com.hy.app.activity;

import android.util.Log;

import com.hy.p.R;
import com.hy.p.device.DeviceCommand;
import com.hy.p.fragment.FlySetFragment;
import com.hy.p.util.ToastUtil;

class FlySetResultListener implements FlySetFragment.FlySetListener {
  final StartUpActivity activity;

  FlySetResultListener(StartUpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFlySet(int limitHeight, int limitDistance, boolean saveCard) {
    Log.i("StartUpActivity", "defWayPointResult:" + limitHeight + "," + limitDistance);
    activity.flySettings.setSaveCard(saveCard);
    activity.flyParams.setMagDec(0);
    activity.flyParams.setLimhigh(limitHeight);
    activity.flyParams.setLimdistance(limitDistance);
    activity.paramController.sendParams(activity.flyParams);
    // The save command runs on the controller's executor with index 0 and value 1 when saving to
    // card, 0 when not.
    activity.paramController.executor.execute(new ParamValueTask(activity, DeviceCommand.CMD_SAVE_FILE, 0, saveCard ? 1 : 0));
    activity.flySettings.setLimitHeight(limitHeight);
    activity.flySettings.setLimitDistance(limitDistance);
    ToastUtil.showToast(activity, R.string.save_success);
  }
}
