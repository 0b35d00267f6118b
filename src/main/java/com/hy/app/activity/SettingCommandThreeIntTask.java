/*
 * Runnable that builds a device command with three int arguments through CommandBuilder and sends
 * it on the settings activity's connection; the send result is discarded, so it posts no handler
 * message.
 */
package com.hy.app.activity;

import com.hy.p.device.DeviceCommand;
import com.hy.p.util.CommandBuilder;

class SettingCommandThreeIntTask implements Runnable {
  final SettingActivity activity;
  final DeviceCommand command;
  final int arg1;
  final int arg2;
  final int arg3;

  SettingCommandThreeIntTask(SettingActivity activity, DeviceCommand command, int arg1, int arg2, int arg3) {
    this.activity = activity;
    this.command = command;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
  }

  @Override
  public void run() {
    activity.deviceConnection.send(CommandBuilder.build(command, arg1, arg2, arg3));
  }
}
