/*
 * Runnable that builds a device command string from one int value with CommandBuilder and sends it
 * over the settings activity's deviceConnection.
 */
package com.hy.app.activity;

import com.hy.p.device.DeviceCommand;
import com.hy.p.util.CommandBuilder;

class SettingCommandIntTask implements Runnable {
  final SettingActivity activity;
  final DeviceCommand command;
  final int value;

  SettingCommandIntTask(SettingActivity activity, DeviceCommand command, int value) {
    this.activity = activity;
    this.command = command;
    this.value = value;
  }

  @Override
  public void run() {
    // send's boolean result matters only for FIRMWARE_UPDATE; for every other command it is
    // dropped and the handler gets nothing.
    boolean sent = activity.deviceConnection.send(CommandBuilder.build(command, value));
    // Firmware update result goes to the UI: 4 when sent, 5 when not
    if (command == DeviceCommand.FIRMWARE_UPDATE) {
      activity.handler.sendEmptyMessage(sent ? 4 : 5);
    }
  }
}
