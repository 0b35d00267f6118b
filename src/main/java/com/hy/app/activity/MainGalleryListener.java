/*
 * Callbacks for the gallery dialog in MainActivity. Cancel only plays the button sound; submit
 * logs an analytics event, sets the stop flag on the flight controller, sends the control packet,
 * schedules handler message 5 one second later and plays the sound.
 */
package com.hy.app.activity;

import com.hy.p.fragment.GalleryDialogFragment;
import com.hy.p.util.AnalyticsUtil;

class MainGalleryListener implements GalleryDialogFragment.DialogCallback {
  final MainActivity activity;

  MainGalleryListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel() {
    activity.soundPoolHelper.playSound(activity.soundPoolHelper.buttonSoundId);
  }

  @Override
  public void onSubmit() {
    AnalyticsUtil.onEvent(activity, "event9");
    activity.flightController.setStop(1);
    activity.sendFlightControl();
    activity.mHandler.sendEmptyMessageDelayed(5, 1000L);
    activity.soundPoolHelper.playSound(activity.soundPoolHelper.buttonSoundId);
  }
}
