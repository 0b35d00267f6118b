/*
 * Runnable whose only job, when run, is to call refreshRecords on the FlyRecorderActivity it was
 * built with.
 */
package com.hy.app.activity;

class FlyRecorderStartTask implements Runnable {
  final FlyRecorderActivity activity;

  FlyRecorderStartTask(FlyRecorderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.refreshRecords();
  }
}
