/*
 * Shared broadcaster that passes a chosen MusicManagerInfo to each registered MusicInfoListener,
 * in order of registration.
 */
package com.hy.p.musicvideo;

import java.util.ArrayList;
import java.util.List;

public class MusicInfoNotifier {
    private static MusicInfoNotifier instance;
    private List<MusicInfoListener> listeners = new ArrayList<>();

    public static MusicInfoNotifier getInstance() {
        if (instance == null) {
            instance = new MusicInfoNotifier();
        }
        return instance;
    }

    public void notifyMusicInfo(MusicManagerInfo musicInfo) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onMusicInfo(musicInfo);
        }
    }

    /**
     * There is no duplicate check here, unlike MVEventDispatcher: a listener added twice hears
     * each song twice, and one removeListener call takes out only one copy.
     */
    public void addListener(MusicInfoListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MusicInfoListener listener) {
        listeners.remove(listener);
    }
}
