/*
 * On a status change, cancels any queued handler message 68 and sends message 69 at once on
 * MainActivity's handler.
 */
package com.hy.app.activity;

import com.hy.p.status.StatusMonitor;

class MainStatusCallback implements StatusMonitor.Callback {
  final MainActivity activity;

  MainStatusCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStatusChanged() {
    if (activity.mHandler.hasMessages(68)) {
      activity.mHandler.removeMessages(68);
    }
    activity.mHandler.sendEmptyMessage(69);
  }
}
