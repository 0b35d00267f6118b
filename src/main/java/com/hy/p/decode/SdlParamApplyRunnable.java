/*
 * Applies a model to an SdlDecodeThread when run: it stores param, resets native processing,
 * notifies listeners, then always rebuilds durations, frames, frame times and range. The order
 * matters, because buildFrameTimes reads the fresh frameDurations and resetRange comes after it.
 */
package com.hy.p.decode;

import com.hy.p.media.FrameIndexer;
import com.hy.p.model.MVModelInfo;

import org.libsdl.app.SDLActivity;

class SdlParamApplyRunnable implements Runnable {
    final SdlDecodeThread thread;
    final MVModelInfo modelInfo;
    /**
     * Holds the time passed to seekTo, which is handed to FrameIndexer.indexFrames.
     */
    final int position;


    SdlParamApplyRunnable(SdlDecodeThread thread, MVModelInfo model, int time) {
        this.thread = thread;
        modelInfo = model;
        position = time;
    }


    @Override
    public void run() {
        this.thread.param = this.modelInfo;
        SDLActivity.nativeVidProcessParamReset();
        this.thread.dispatcher.dispatchModelChanged(this.modelInfo);
        this.thread.frameDurations.clear();
        this.thread.frameDurations.add(this.thread.param.getDuration() / 40);
        this.thread.frames.clear();
        this.thread.frames = FrameIndexer.indexFrames(this.position, this.modelInfo, this.thread.originalFrames);
        this.thread.buildFrameTimes();
        this.thread.resetRange();
    }
}
