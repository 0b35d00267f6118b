/*
 * Actions raised from rows of a music list, some carrying the row position, for a fragment or
 * library to handle or ignore.
 */
package com.hy.p.musicvideo;

public interface MusicManagerActionListener {

    void onCollectToggled(MusicManagerInfo musicInfo);

    void onDelete(int position, MusicManagerInfo musicInfo);

    void onDownload(int position, MusicManagerInfo musicInfo);

    void onRowChanged(int position);

    void onChoose(MusicManagerInfo musicInfo);
}
