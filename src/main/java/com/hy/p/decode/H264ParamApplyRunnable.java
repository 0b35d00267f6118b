/*
 * Applies a new model to an H264DecodeThread when run: it stores the model as param, resets the
 * native processing parameters and notifies the dispatcher's listeners. Frame lists are rebuilt
 * only when the duration differs from lastDuration, but frameTimes is rebuilt every time.
 */
package com.hy.p.decode;

import android.util.Log;

import com.hy.p.model.MVModelInfo;

import org.libsdl.app.SDLActivity;

class H264ParamApplyRunnable implements Runnable {
    final H264DecodeThread thread;
    final MVModelInfo modelInfo;

    H264ParamApplyRunnable(H264DecodeThread thread, MVModelInfo model) {
        this.thread = thread;
        modelInfo = model;
    }


    @Override
    public void run() {
        this.thread.param = this.modelInfo;
        SDLActivity.nativeVidProcessParamReset();
        thread.dispatcher.dispatchModelChanged(this.modelInfo);

        // Example: a duration of 4000 gives frameDurations [100] (4000 / 40, integer division), so
        // buildFrameTimes yields [100]; running again with 4000 keeps the frames already built.
        if (thread.lastDuration != thread.param.getDuration()) {
            thread.lastDuration = thread.param.getDuration();
            thread.frameDurations.clear();
            thread.frameDurations.add(thread.param.getDuration() / 40);
            thread.frames.clear();
            thread.frames = H264DecodeThread.buildFrames(thread, thread.originalFrames, thread.param.getDuration());
        }
        Log.d("DecodeH264Thread", "presentationTimeUs_position:" + thread.frames.size() + " " + thread.param.getDuration() / 40);
        this.thread.buildFrameTimes();
    }


}
