/*
 * Click handler for a row's collect button. It flips the collection flag of the item at the
 * position bound to the listener, passes that item to the listener, then redraws the row and
 * reports the row change.
 */
package com.hy.p.adapter;

import android.view.View;

class MVMusicCollectClickListener implements View.OnClickListener {
    private final MVMusicAdapter adapter;
    private final int position;

    MVMusicCollectClickListener(MVMusicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.items.get(position).toggleCollection();
        adapter.listener.onCollectToggled(adapter.items.get(position));
        adapter.notifyItemChanged(position);
        adapter.listener.onRowChanged(position);
    }
}
