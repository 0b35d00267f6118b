package com.hy.app.activity;

import com.hy.p.device.DeviceCommand;
import com.hy.p.util.CommandBuilder;

/**
 * When run, builds command text from a string and a value, both captured at construction, and
 * sends it to the device.
 */
class SendCommandStringRunnable implements Runnable {

    final MainActivity activity;
    final DeviceCommand command;
    final String text;
    final int value;

    SendCommandStringRunnable(MainActivity activity, DeviceCommand command, String text, int value) {
        this.activity = activity;
        this.command = command;
        this.text = text;
        this.value = value;
    }

    @Override
    public void run() {
        activity.deviceConnection.send(CommandBuilder.build(command, text, value));
    }

}
