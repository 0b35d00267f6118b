/*
 * Debounced click handler that passes the clicked view to UpdateDialogFragment.onViewClicked, so
 * quick repeat clicks are dropped; binding is kept but unused here.
 */
package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateDialogCancelClickListener extends DebouncingOnClickListener {
    final UpdateDialogFragment_ViewBinding binding;
    final UpdateDialogFragment fragment;

    UpdateDialogCancelClickListener(UpdateDialogFragment_ViewBinding binding, UpdateDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
