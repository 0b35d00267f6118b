/*
 * Forwards a debounced click on confirm_tv. onViewClicked recognizes that id, switches the dialog
 * to its uploading state and calls onUpdateConfirmed.
 */
package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second of three listeners feeding UpdateDialogFragment.onViewClicked; the view argument tells
 * them apart.
 */
class UpdateDialogConfirmClickListener extends DebouncingOnClickListener {
    final UpdateDialogFragment_ViewBinding binding;
    final UpdateDialogFragment fragment;

    UpdateDialogConfirmClickListener(UpdateDialogFragment_ViewBinding binding, UpdateDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed as it is, and its id alone selects the confirm branch.
        fragment.onViewClicked(view);
    }
}
