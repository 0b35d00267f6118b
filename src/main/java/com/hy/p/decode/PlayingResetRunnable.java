/*
 * Clears the shared static playing flag when run; clearPlaying posts it, so the decode loop sees
 * the change between frames.
 */
package com.hy.p.decode;

class PlayingResetRunnable implements Runnable {
    final VideoDecodeThread thread;

    PlayingResetRunnable(VideoDecodeThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        VideoDecodeThread.playing = false;
    }
}
