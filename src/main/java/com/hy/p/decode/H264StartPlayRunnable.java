/*
 * Starts playback on an H264DecodeThread: it picks the effect from the camera status code, calls
 * prepareStart, chooses the frame position to begin at, then sets the shared looping, seekPending
 * and playing flags, with playing last.
 */
package com.hy.p.decode;

import android.util.Log;

import com.hy.p.model.CameraStatus;

class H264StartPlayRunnable implements Runnable {

    final H264DecodeThread thread;
    final CameraStatus status;

    H264StartPlayRunnable(H264DecodeThread thread, CameraStatus cameraStatus) {
        this.thread = thread;
        status = cameraStatus;
    }

    @Override
    public void run() {
        VideoDecodeThread.effectIndex = this.status.getCode();
        thread.prepareStart();
        if (status.getTimeMs() > 0L) {
            thread.position = H264DecodeThread.positionForTime(thread, (int) status.getTimeMs());
        } else if (thread.startIndex != 0) {
            thread.position = thread.frameTimes.get(thread.startIndex - 1);
        } else {
            thread.position = 0;
        }

        this.thread.startTime = (int) status.getTimeMs();
        Log.i("DecodeH264Thread", "startPlay:" + thread.startTime);
        VideoDecodeThread.looping = status.isEnabled();
        thread.seekPending = true;
        VideoDecodeThread.playing = true;
    }
}
