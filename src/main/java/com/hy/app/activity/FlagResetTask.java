/*
 * Timer task that lowers flagActive, pushes that false value through setFlag and clears the
 * activity's reference to this task.
 */
package com.hy.app.activity;

import java.util.TimerTask;

class FlagResetTask extends TimerTask {

    final MainHandler outer;

    FlagResetTask(MainHandler outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.flagActive = false;
        outer.activity.setFlag(outer.activity.flagActive);
        outer.activity.flagResetTask = null;
    }

}
