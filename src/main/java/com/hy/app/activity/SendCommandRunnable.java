package com.hy.app.activity;

import com.hy.p.device.DeviceCommand;
import com.hy.p.util.CommandBuilder;

/**
 * When run, builds command text from a value fixed at construction and sends it to the device.
 */
class SendCommandRunnable implements Runnable {

    final MainActivity activity;
    final DeviceCommand command;
    final int value;

    SendCommandRunnable(MainActivity activity, DeviceCommand command, int value) {
        this.activity = activity;
        this.command = command;
        this.value = value;
    }

    @Override
    public void run() {
        activity.deviceConnection.send(CommandBuilder.build(command, value));
    }

}
