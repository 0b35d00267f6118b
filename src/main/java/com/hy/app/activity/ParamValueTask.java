/*
 * Runnable carrying a parameter type, index and value; when run it builds a set command from them
 * and sends it through StartUpActivity's command sender, as the fly settings save does via the
 * controller's executor.
 */
package com.hy.app.activity;

import com.hy.p.device.DeviceCommand;
import com.hy.p.util.CommandBuilder;

class ParamValueTask implements Runnable {
  final int paramIndex;
  final DeviceCommand paramType;
  final int paramValue;

  final StartUpActivity activity;

  ParamValueTask(final StartUpActivity activity,
      final DeviceCommand propertyInfoType, int paramIndex, int paramValue) {
    this.activity = activity;
    this.paramType = propertyInfoType;
    this.paramIndex = paramIndex;
    this.paramValue = paramValue;
  }

  @Override
  public void run() {
    String command = CommandBuilder.buildSetCommand(paramType, paramIndex, paramValue);
    activity.commandSender.send(command);
  }
}
