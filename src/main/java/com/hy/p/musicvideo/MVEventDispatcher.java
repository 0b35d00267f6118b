/*
 * Fans music-video player events out to every registered MVEventListener through one shared
 * instance. Each dispatch method calls the matching listener method on each listener, in the order
 * the listeners were added. addListener keeps one registration per listener, so a listener does
 * not hear an event twice.
 */
package com.hy.p.musicvideo;

import com.hy.effect.yuv.GlFilter;
import com.hy.p.model.MVModelInfo;
import com.hy.p.model.MVRawDataInfo;

import java.util.ArrayList;
import java.util.List;

public class MVEventDispatcher {
    private static MVEventDispatcher instance;
    private List<MVEventListener> listeners = new ArrayList<>();

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static MVEventDispatcher getInstance() {
        if (instance == null) {
            instance = new MVEventDispatcher();
        }
        return instance;
    }

    public void dispatchStateChanged(MVRawDataInfo rawDataInfo, boolean looping) {
        // The size is read again on every pass, so a listener added during dispatch is called in
        // the same pass. A listener removed at or before the current index shifts the rest down,
        // and the next listener is passed over.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onStateChanged(rawDataInfo, looping);
        }
    }

    public void dispatchProgress(int total, int progress) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onProgress(total, progress);
        }
    }

    public void dispatchPrepared(boolean playing, MVModelInfo model) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPrepared(playing, model);
        }
    }

    public void dispatchToggle(int timestamp, boolean looping) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onToggle(timestamp, looping);
        }
    }

    public void dispatchFinished() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onFinished();
        }
    }

    public void dispatchModelChanged(MVModelInfo modelInfo) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onModelChanged(modelInfo);
        }
    }

    public void dispatchEvent(GlFilter filter) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onEvent(filter);
        }
    }


    public void addListener(MVEventListener listener) {
        if(!listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    public void removeListener(MVEventListener listener) {
        this.listeners.remove(listener);
    }
}
