/*
 * Calls the given thread's resetRange on whatever thread runs it.
 */
package com.hy.p.decode;

class ResetRangeRunnable implements Runnable {
    final H264DecodeThread thread;

    ResetRangeRunnable(H264DecodeThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        this.thread.resetRange();
    }
}
