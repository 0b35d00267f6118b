package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click passing the view to GalleryDialogFragment.onViewClicked, the same target the
 * second listener uses.
 */
class GalleryDialogClickListener extends DebouncingOnClickListener {
    final GalleryDialogFragment_ViewBinding binding;
    final GalleryDialogFragment fragment;

    GalleryDialogClickListener(GalleryDialogFragment_ViewBinding binding, GalleryDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
