/*
 * Row click handler. An item with an available file is played through the listener. Otherwise a
 * non-local item is passed with its bound position to onPlayAt, and a local item with no available
 * file does nothing.
 */
package com.hy.p.adapter;

import android.view.View;

import com.hy.p.model.MusicManagerInfo;

class MusicItemClickListener implements View.OnClickListener {
    private final MusicManagerAdapter adapter;
    private final MusicManagerInfo item;
    private final int position;

    MusicItemClickListener(MusicManagerAdapter adapter, MusicManagerInfo item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (item.hasAvailableFile()) {
            adapter.listener.onPlay(item);
        } else if (!item.isLocal()) {
            adapter.listener.onPlayAt(position, item);
        }
    }
}
