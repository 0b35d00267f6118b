/*
 * Timer task that lowers the fragment's remainingSeconds by one on each run on the timer thread,
 * then posts the view update to the fragment's handler.
 */
package com.hy.p.fragment;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final CheckDelayFragment fragment;

    CountdownTask(CheckDelayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.remainingSeconds--;
        fragment.handler.post(new CountdownUiRunnable(this));
    }
}
