/*
 * Runnable that builds a device command with two int arguments through CommandBuilder and sends it
 * on the settings activity's connection, ignoring whether the send succeeded.
 */
package com.hy.app.activity;

import android.util.Log;

import com.hy.p.device.DeviceCommand;
import com.hy.p.util.CommandBuilder;

class SettingCommandTwoIntTask implements Runnable {
  final SettingActivity activity;
  final DeviceCommand command;
  final int arg1;
  final int arg2;

  SettingCommandTwoIntTask(SettingActivity activity, DeviceCommand command, int arg1, int arg2) {
    this.activity = activity;
    this.command = command;
    this.arg1 = arg1;
    this.arg2 = arg2;
  }

  @Override
  public void run() {
    String str = CommandBuilder.build(command, arg1, arg2);
    // The built string is logged before sending, and only when SettingActivity.DEBUG is set.
    if (SettingActivity.DEBUG) {
      Log.i("SettingActivity", "str:" + str);
    }
    activity.deviceConnection.send(str);
  }
}
