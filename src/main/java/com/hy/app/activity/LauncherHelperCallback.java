/*
 * Bridges the resource helper's completion callback to LauncherActivity: the integer result is
 * logged and turned into a message on the activity's handler, so the reaction runs there.
 */
package com.hy.app.activity;

import android.util.Log;

import com.hy.p.ResourceHelper;

class LauncherHelperCallback implements ResourceHelper.ResourcesCallback {
  final LauncherResourceTask task;

  LauncherHelperCallback(LauncherResourceTask task) {
    this.task = task;
  }

  @Override
  public void onResourcesReady(int result) {
    Log.e("LauncherActivity", "Helper ResourcesCallBack result:" + result);
    // Translate the helper result into a launcher handler message
    switch (result) {
      // Results -1, 0 and 1 send messages 2, 1 and 3; any other result sends nothing.
      case -1:
        task.activity.handler.sendEmptyMessage(2);
        break;
      case 0:
        task.activity.handler.sendEmptyMessage(1);
        break;
      case 1:
        task.activity.handler.sendEmptyMessage(3);
        break;
      default:
        break;
    }
  }
}
