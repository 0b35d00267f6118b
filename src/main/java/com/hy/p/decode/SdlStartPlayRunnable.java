/*
 * Starts playback on an SdlDecodeThread: it picks the effect by status code, computes the starting
 * frame, and sets the shared flags with playing last.
 */
package com.hy.p.decode;

import com.hy.p.model.CameraStatus;

class SdlStartPlayRunnable implements Runnable {
    final SdlDecodeThread thread;
    final CameraStatus status;

    SdlStartPlayRunnable(SdlDecodeThread thread, CameraStatus cameraStatus) {
        this.thread = thread;
        status = cameraStatus;
    }

    @Override
    public void run() {
        VideoDecodeThread.effectIndex = this.status.getCode();
        if (status.getTimeMs() > 0L) {
            // The cast applies before the division, at 40 ms per frame: 2000 ms gives frame 50.
            thread.position = (int) status.getTimeMs() / 40;
        } else if (this.thread.startIndex != 0) {
            thread.position = this.thread.frameTimes.get(this.thread.startIndex - 1);
        } else {
            thread.position = 0;
        }
        this.thread.startTime = (int) status.getTimeMs();
        VideoDecodeThread.looping = status.isEnabled();
        thread.seekPending = true;
        VideoDecodeThread.playing = true;
    }
}
