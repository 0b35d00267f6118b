/*
 * Slide-to-unlock handler for landing: plays the fly sound, prepares control, sets auto-land to 1
 * and sends it, then posts handler message 10 one second later.
 */
package com.hy.app.activity;

import com.hy.p.fragment.SlideUnlockFragment;

class MainSlideUnlockLandListener implements SlideUnlockFragment.UnlockListener {
  final MainActivity activity;

  MainSlideUnlockLandListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onUnlock() {
    activity.soundPoolHelper.playSound(activity.soundPoolHelper.flySoundId);
    activity.prepareControl();
    activity.flightController.setAutoLand(1);
    activity.sendFlightControl();
    activity.mHandler.sendEmptyMessageDelayed(10, 1000L);
  }
}
