/*
 * Click listener with an empty onClick, so clicks routed to it have no effect.
 */
package com.hy.p.fragment;

import android.view.View;

class FolderVideoClickListener implements View.OnClickListener {
    final FolderVideoFragment f;

    FolderVideoClickListener(FolderVideoFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View view) {
    }
}
