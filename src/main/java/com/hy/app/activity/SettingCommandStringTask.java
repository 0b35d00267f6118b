/*
 * Runnable that builds a device command string from one text argument with CommandBuilder and
 * sends it over the settings activity's deviceConnection.
 */
package com.hy.app.activity;

import com.hy.p.device.DeviceCommand;
import com.hy.p.util.CommandBuilder;

class SettingCommandStringTask implements Runnable {
  final SettingActivity activity;
  final DeviceCommand command;
  final String text;

  SettingCommandStringTask(SettingActivity activity, DeviceCommand command, String text) {
    this.activity = activity;
    this.command = command;
    this.text = text;
  }

  @Override
  public void run() {
    // send's boolean result matters only for FIRMWARE_UPDATE; for every other command it is
    // dropped and the handler gets nothing.
    boolean sent = activity.deviceConnection.send(CommandBuilder.build(command, text));
    // Firmware update result goes to the UI: 4 when sent, 5 when not
    if (command == DeviceCommand.FIRMWARE_UPDATE) {
      activity.handler.sendEmptyMessage(sent ? 4 : 5);
    }
  }
}
