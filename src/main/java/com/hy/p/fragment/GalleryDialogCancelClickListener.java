/*
 * Debounced click handler that passes the clicked view to GalleryDialogFragment.onViewClicked,
 * which decides by view what to do; binding is kept but unused.
 */
package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GalleryDialogCancelClickListener extends DebouncingOnClickListener {
    final GalleryDialogFragment_ViewBinding binding;
    final GalleryDialogFragment fragment;

    GalleryDialogCancelClickListener(GalleryDialogFragment_ViewBinding binding, GalleryDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
