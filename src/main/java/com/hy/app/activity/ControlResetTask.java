/*
 * Timer task that clears the pending-reset flag, returns pitch to 128, sends the flight control
 * and drops the activity's reference to this task.
 */
package com.hy.app.activity;

import java.util.TimerTask;

class ControlResetTask extends TimerTask {

    final MainHandler outer;

    ControlResetTask(MainHandler outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.resetPending = false;
        outer.activity.flightController.setPitch(128);
        outer.activity.sendFlightControl();
        outer.activity.controlResetTask = null;
    }

}
