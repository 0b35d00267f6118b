package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same target as GalleryDialogCancelClickListener, so onViewClicked tells the two sources apart by
 * the view.
 */
class GalleryDialogSubmitClickListener extends DebouncingOnClickListener {
    final GalleryDialogFragment_ViewBinding binding;
    final GalleryDialogFragment fragment;

    GalleryDialogSubmitClickListener(GalleryDialogFragment_ViewBinding binding, GalleryDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
