/*
 * Starts the update dialog's progress animation. If the progress view is not animating, it resets
 * the progress to zero and starts a thread running ProgressLoopRunnable, kept in the fragment's
 * thread field. It then calls update on the view.
 */
package com.hy.p.fragment;

import android.os.Handler;

class ProgressUpdateTask implements Runnable {
    final UpdateDialogFragment fragment;
    final Handler handler;

    ProgressUpdateTask(UpdateDialogFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Before the progress view exists nothing is started.
        if (fragment.progressView == null) {
            return;
        }
        // While the view reports it is animating, no new thread starts and only update runs.
        if (!fragment.progressView.isAnimating()) {
            fragment.progressView.setProgress(0.0F);
            fragment.thread = new Thread(new ProgressLoopRunnable(this));
            fragment.thread.start();
        }
        fragment.progressView.update();
    }
}
