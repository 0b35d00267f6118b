/*
 * Click handler for a music row's collect button. It flips the collection flag of the item at the
 * bound position, reports that item through onItemCheck, then redraws the row.
 */
package com.hy.p.adapter;

import android.view.View;

class MusicCollectClickListener implements View.OnClickListener {
    private final MusicManagerAdapter adapter;
    private final int position;

    MusicCollectClickListener(MusicManagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.items.get(position).toggleCollection();
        adapter.listener.onItemCheck(adapter.items.get(position));
        adapter.notifyItemChanged(position);
    }
}
