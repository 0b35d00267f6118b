package com.hy.p.adapter;

import android.view.View;

import com.hy.p.musicvideo.MusicManagerInfo2;

class MusicSelectListener implements View.OnClickListener {
    private final MusicManagerAdapter2 adapter;
    private final int position;
    private final MusicManagerInfo2 item;

    MusicSelectListener(MusicManagerAdapter2 adapter, int position, MusicManagerInfo2 item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Only forwards the position and item captured at creation; the adapter is not redrawn
        // here.
        adapter.listener.onItemSelected(position, item);
    }
}
