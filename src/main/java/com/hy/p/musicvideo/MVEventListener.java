/*
 * Callbacks that MVEventDispatcher delivers for a music-video player, covering its lifecycle,
 * progress, model and state changes, and GL filter events; each dispatch reaches every registered
 * listener.
 */
package com.hy.p.musicvideo;

import com.hy.effect.yuv.GlFilter;
import com.hy.p.model.MVModelInfo;
import com.hy.p.model.MVRawDataInfo;

public interface MVEventListener {

    void onFinished();

    void onModelChanged(MVModelInfo modelInfo);

    void onToggle(int timestamp, boolean looping);

    void onPrepared(boolean playing, MVModelInfo model);

    void onStateChanged(MVRawDataInfo rawDataInfo, boolean looping);

    void onProgress(int total, int progress);

    void onEvent(GlFilter filter);

}
