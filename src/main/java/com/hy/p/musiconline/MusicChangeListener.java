/*
 * A callback that receives the newly chosen track each time MusicChangeNotifier.notifyMusicChanged
 * runs.
 */
package com.hy.p.musiconline;

import com.hy.p.model.MusicManagerInfo;

public interface MusicChangeListener {
    void onMusicChanged(MusicManagerInfo musicInfo);
}
