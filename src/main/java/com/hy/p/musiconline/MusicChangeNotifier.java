/*
 * Passes a chosen track to each registered MusicChangeListener, in the order they were added.
 * getInstance lazily builds one shared notifier, but the public constructor still allows separate
 * ones, each with its own list.
 */
package com.hy.p.musiconline;

import com.hy.p.model.MusicManagerInfo;

import java.util.ArrayList;
import java.util.List;

public class MusicChangeNotifier {
    private static MusicChangeNotifier instance;
    private List<MusicChangeListener> listeners;

    public MusicChangeNotifier() {
        listeners = new ArrayList<>();
    }

    public static MusicChangeNotifier getInstance() {
        if (instance == null) {
            instance = new MusicChangeNotifier();
        }
        return instance;
    }

    public void notifyMusicChanged(MusicManagerInfo musicInfo) {
        // The index loop reads size on every pass, so a listener added during a callback is
        // notified in the same round.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onMusicChanged(musicInfo);
        }
    }

    public void addListener(MusicChangeListener listener) {
        // Duplicates are not checked, so a listener added twice is called twice per change.
        listeners.add(listener);
    }

    public void removeListener(MusicChangeListener listener) {
        listeners.remove(listener);
    }
}
