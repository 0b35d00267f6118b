package com.hy.app.activity;

import com.hy.p.ResourceHelper;

/**
 * Checks the model files off the main thread; LauncherHelperCallback turns the result into a message.
 */
class LauncherResourceTask implements Runnable {
  final LauncherActivity activity;

  LauncherResourceTask(LauncherActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    new ResourceHelper().check(activity, new LauncherHelperCallback(this));
  }
}
