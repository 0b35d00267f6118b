package com.hy.p.adapter;

import android.view.View;

import com.hy.p.musicvideo.MusicManagerInfo;

class MusicItemClickListener2 implements View.OnClickListener {
    private final MusicManagerAdapter2 adapter;
    private final MusicManagerInfo item;
    private final int position;

    MusicItemClickListener2(MusicManagerAdapter2 adapter, MusicManagerInfo item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // An available file takes priority over remote handling. A local item without an available
        // file makes the click do nothing.
        if (item.isFileAvailable()) {
            adapter.listener.onItemAdded(item);
        } else if (!item.isLocal()) {
            adapter.listener.onItemInserted(position, item);
        }
    }
}
