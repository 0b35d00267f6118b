package com.hy.p.fragment;

class ProgressStepRunnable implements Runnable {
    final ProgressLoopRunnable loop;

    ProgressStepRunnable(ProgressLoopRunnable loop) {
        this.loop = loop;
    }

    @Override
    public void run() {
        // Runs on the handler's thread and adds 10 to the current progress.
        loop.task.fragment.progressView.setProgress(loop.task.fragment.progressView.getProgress() + 10.0F);
    }
}
