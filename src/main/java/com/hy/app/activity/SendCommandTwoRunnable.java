package com.hy.app.activity;

import com.hy.p.device.DeviceCommand;
import com.hy.p.util.CommandBuilder;

/**
 * When run, builds command text from two values captured at construction and sends it to the device.
 */
class SendCommandTwoRunnable implements Runnable {

    final MainActivity activity;
    final DeviceCommand command;
    final int first, second;

    SendCommandTwoRunnable(MainActivity activity, DeviceCommand command, int first, int second) {
        this.activity = activity;
        this.command = command;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        activity.deviceConnection.send(CommandBuilder.build(command, first, second));
    }

}
