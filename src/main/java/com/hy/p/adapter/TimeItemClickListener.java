package com.hy.p.adapter;

import android.view.View;

class TimeItemClickListener implements View.OnClickListener {
    private final FolderTimeAdapter adapter;

    TimeItemClickListener(FolderTimeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold an Integer item index; a null or other tag throws
        // here.
        int index = (int) v.getTag();
        this.adapter.itemClickListener.onItemClick(v, index);
    }
}
