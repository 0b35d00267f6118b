package com.hy.p.musicvideo;

/**
 * Item actions from a music list. Implementers may leave unneeded callbacks empty.
 */
public interface MusicManagerActionListener {

    void onItemRemoved(MusicManagerInfo musicInfo);

    void onItemChanged(int position, MusicManagerInfo musicInfo);

    void onItemInserted(int position, MusicManagerInfo musicInfo);

    void onItemSelected(int position);

    void onItemAdded(MusicManagerInfo musicInfo);
}
