package com.hy.app.activity;

import com.hy.p.device.DeviceCommand;
import com.hy.p.util.CommandBuilder;

/**
 * When run, builds command text from three values captured at construction and sends it to the device.
 */
class SendCommandThreeRunnable implements Runnable {

    final MainActivity activity;
    final DeviceCommand command;
    final int first, second, third;

    SendCommandThreeRunnable(MainActivity activity, DeviceCommand command, int first, int second, int third) {
        this.activity = activity;
        this.command = command;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        activity.deviceConnection.send(CommandBuilder.build(command, first, second, third));
    }

}
