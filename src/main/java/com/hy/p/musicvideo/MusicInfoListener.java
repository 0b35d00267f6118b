/*
 * Receives a song picked in a music list, as broadcast by MusicInfoNotifier.
 */
package com.hy.p.musicvideo;

public interface MusicInfoListener {

    void onMusicInfo(MusicManagerInfo musicInfo);
}
