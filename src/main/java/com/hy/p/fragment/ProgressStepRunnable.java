package com.hy.p.fragment;

import android.app.Dialog;

class ProgressStepRunnable implements Runnable {
    final ProgressLoopRunnable loop;

    ProgressStepRunnable(ProgressLoopRunnable loop) {
        this.loop = loop;
    }

    @Override
    public void run() {
        // Runs on the handler's thread and adds 10 to the current progress while the dialog shows; a
        // step that comes after it closed does nothing.
        Dialog dialog = loop.task.fragment.getDialog();
        if (dialog != null && dialog.isShowing()) {
            loop.task.fragment.progressView.setProgress(loop.task.fragment.progressView.getProgress() + 10.0F);
        }
    }
}
