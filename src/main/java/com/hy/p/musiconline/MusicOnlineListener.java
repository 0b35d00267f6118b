/*
 * Row actions of the online music list: play, play at a row position, and check an entry.
 */
package com.hy.p.musiconline;

import com.hy.p.model.MusicManagerInfo;

public interface MusicOnlineListener {
    void onPlayAt(int position, MusicManagerInfo musicManagerInfo);

    void onPlay(MusicManagerInfo musicManagerInfo);

    void onItemCheck(MusicManagerInfo musicManagerInfo);
}
