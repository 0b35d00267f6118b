/*
 * Row click handler. An item whose file is available is chosen through the listener. Otherwise a
 * non-local item is passed on with its bound position for download, and a local item with no
 * available file is ignored.
 */
package com.hy.p.adapter;

import android.view.View;

import com.hy.p.musicvideo.MusicManagerInfo;

class MVMusicItemClickListener implements View.OnClickListener {
    private final MVMusicAdapter adapter;
    private final MusicManagerInfo item;
    private final int position;

    MVMusicItemClickListener(MVMusicAdapter adapter, MusicManagerInfo item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (item.isFileAvailable()) {
            adapter.listener.onChoose(item);
        } else if (!item.isLocal()) {
            adapter.listener.onDownload(position, item);
        }
    }
}
