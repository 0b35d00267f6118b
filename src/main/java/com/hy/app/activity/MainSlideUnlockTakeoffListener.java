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
    // prepareControl runs before the takeoff flag is set. Message 4 is posted one second after
    // sending.
    activity.prepareControl();
    activity.flyControl.setAutoTakeoff(1);
    activity.sendFlyControl();
    activity.handler.sendEmptyMessageDelayed(4, 1000L);

  }
}
