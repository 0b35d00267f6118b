/*
 * Click listener with an empty onClick, so clicks routed to it have no effect.
 */
package com.hy.p.fragment;

import android.view.View;

class FolderPhotoClickListener implements View.OnClickListener {
    final FolderPhotoFragment f;

    FolderPhotoClickListener(FolderPhotoFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View view) {
    }
}
