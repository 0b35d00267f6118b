/*
 * Runnable that turns an operation, index and item list into a command string through
 * CommandBuilder and sends it with the scale player's device client. The send happens on whichever
 * thread runs this task, not where the task was created.
 */
package com.hy.photo.foldActivity;

import com.hy.p.device.DeviceCommand;
import com.hy.p.util.CommandBuilder;

import java.util.ArrayList;

class ScalePlayerDeleteTask implements Runnable {
    final ScalePlayerActivity activity;
    final DeviceCommand operation;

    final int index;

    final ArrayList items;
    ScalePlayerDeleteTask( ScalePlayerActivity activity, DeviceCommand operation,
                                  int index, ArrayList items) {
        this.activity=activity;
        this.operation=operation;
        this.index=index;
        this.items=items;
    }

    @Override
    public void run() {
        String command = CommandBuilder.build(operation,
                index, items);
        activity.deviceClient.send(command);
    }
}
