/*
 * Slide-to-unlock handler for takeoff: plays the fly sound, prepares control, sets auto-takeoff to
 * 1 and sends it, then posts handler message 4 one second later.
 */
package com.hy.app.activity;

import com.hy.p.fragment.SlideUnlockFragment;

class MainSlideUnlockTakeoffListener implements SlideUnlockFragment.UnlockListener {
  final MainActivity activity;

  MainSlideUnlockTakeoffListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onUnlock() {
    activity.soundPoolHelper.playSound(activity.soundPoolHelper.flySoundId);
    activity.prepareControl();
    activity.flightController.setAutoTakeoff(1);
    activity.sendFlightControl();
    activity.mHandler.sendEmptyMessageDelayed(4, 1000L);

  }
}
