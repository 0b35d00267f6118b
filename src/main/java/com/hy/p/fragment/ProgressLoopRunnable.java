package com.hy.p.fragment;

import android.os.SystemClock;

import com.hy.p.circularProgressView.CircularProgressView;

class ProgressLoopRunnable implements Runnable {
    final ProgressUpdateTask task;

    ProgressLoopRunnable(ProgressUpdateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Posts one step every 250 ms until the maximum is reached or the thread is interrupted (the
        // dialog closed); a max of 100 takes ten steps.
        CircularProgressView view = task.fragment.progressView;
        while (view != null && (view.getProgress() < view.getMaxProgress()) && (!Thread.interrupted())) {
            task.handler.post(new ProgressStepRunnable(this));
            SystemClock.sleep(250L);
        }
    }
}
