/*
 * Forwards a debounced click on done_tv. That id is not confirm_tv, so onViewClicked dismisses the
 * dialog. done_tv becomes visible only in showUpdateSent.
 */
package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Third of three listeners feeding UpdateDialogFragment.onViewClicked; the view argument tells
 * them apart.
 */
class UpdateDialogDoneClickListener extends DebouncingOnClickListener {
    final UpdateDialogFragment_ViewBinding binding;
    final UpdateDialogFragment fragment;

    UpdateDialogDoneClickListener(UpdateDialogFragment_ViewBinding binding, UpdateDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The id check inside onViewClicked, not this class, decides what happens.
        fragment.onViewClicked(view);
    }
}
