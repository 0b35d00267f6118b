/*
 * Runnable holding a parameter type and index; when run it builds a get command from them with
 * CommandBuilder and passes the string to StartUpActivity's command sender.
 */
package com.hy.app.activity;

import com.hy.p.device.DeviceCommand;
import com.hy.p.util.CommandBuilder;

class ParamReadTask implements Runnable {
  final int paramIndex;
  final DeviceCommand paramType;

  final StartUpActivity activity;

  ParamReadTask(final StartUpActivity activity,
      final DeviceCommand propertyInfoType, int paramIndex) {
    this.activity = activity;
    this.paramType = propertyInfoType;
    this.paramIndex = paramIndex;
  }

  @Override
  public void run() {
    String command = CommandBuilder.buildGetCommand(paramType, paramIndex);
    activity.commandSender.send(command);
  }
}
