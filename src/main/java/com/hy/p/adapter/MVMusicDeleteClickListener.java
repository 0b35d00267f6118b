package com.hy.p.adapter;

import android.view.View;

import com.hy.p.musicvideo.MusicManagerInfo;

class MVMusicDeleteClickListener implements View.OnClickListener {
    private final MVMusicAdapter adapter;
    private final int position;
    private final MusicManagerInfo item;

    MVMusicDeleteClickListener(MVMusicAdapter adapter, int position, MusicManagerInfo item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Forwards the item and its place in the adapter's current list (rows above it may have
        // gone since it was bound); the adapter is not redrawn here.
        adapter.listener.onDelete(adapter.items.indexOf(item), item);
    }
}
