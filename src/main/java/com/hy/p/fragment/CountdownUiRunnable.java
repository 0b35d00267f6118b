/*
 * Shows the countdown on the submit button. Once the count falls below zero it restores the button
 * and stops the timer.
 */
package com.hy.p.fragment;

import com.hy.p.R;

class CountdownUiRunnable implements Runnable {
    final CountdownTask task;

    CountdownUiRunnable(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.submitTv.setText(task.fragment.remainingSeconds + "s");
        // Example: when the count goes from 0 to -1, "-1s" is set and then at once replaced by the
        // submit text, background and enabled state.
        if (task.fragment.remainingSeconds < 0) {
            task.fragment.submitTv.setText(R.string.submit);
            task.fragment.submitTv.setBackgroundResource(R.drawable.src_submit);
            task.fragment.submitTv.setEnabled(true);
            task.fragment.timer.cancel();
            task.fragment.timer = null;
        }
    }
}
