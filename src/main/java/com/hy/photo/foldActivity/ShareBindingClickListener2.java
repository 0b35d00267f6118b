/*
 * Hands a debounced click from a ShareActivity view to onViewClicked with the clicked view, so the
 * activity chooses the action; quick repeat taps are dropped by the base.
 */
package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareBindingClickListener2 extends DebouncingOnClickListener {
    final ShareActivity_ViewBinding binding;
    final ShareActivity activity;

    ShareBindingClickListener2(ShareActivity_ViewBinding shareActivity_ViewBinding, ShareActivity shareActivity) {
        binding = shareActivity_ViewBinding;
        activity = shareActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
