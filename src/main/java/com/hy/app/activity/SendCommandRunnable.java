package com.hy.app.activity;

import com.hy.p.device.DeviceCommand;
import com.hy.p.util.CommandBuilder;

/**
 * When run, builds command text from a value fixed at construction and shows it in the tips view.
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
        activity.tipsView.showText(CommandBuilder.build(command, value));
    }

}
