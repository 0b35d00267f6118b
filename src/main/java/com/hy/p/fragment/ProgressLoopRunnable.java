package com.hy.p.fragment;

import android.os.SystemClock;

class ProgressLoopRunnable implements Runnable {
    final ProgressUpdateTask task;

    ProgressLoopRunnable(ProgressUpdateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Posts one step every 250 ms until the maximum is reached or the thread is interrupted; a
        // max of 100 takes ten steps.
        while ((task.fragment.progressView.getProgress() < task.fragment.progressView.getMaxProgress()) && (!Thread.interrupted())) {
            task.handler.post(new ProgressStepRunnable(this));
            SystemClock.sleep(250L);
        }
    }
}
