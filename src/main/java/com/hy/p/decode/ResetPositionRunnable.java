package com.hy.p.decode;

/**
 * Wraps resetRange as a Runnable so it can be queued with post.
 */
class ResetPositionRunnable implements Runnable {
    final H264DecodeThread thread;

    ResetPositionRunnable(H264DecodeThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        this.thread.resetRange();
    }
}
