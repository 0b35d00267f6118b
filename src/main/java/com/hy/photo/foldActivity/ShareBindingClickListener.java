/*
 * Forwards a click on a view bound by ShareActivity_ViewBinding to the activity's onViewClicked,
 * once ButterKnife's debouncing base lets it through.
 */
package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareBindingClickListener extends DebouncingOnClickListener {
    final ShareActivity_ViewBinding binding;
    final ShareActivity activity;

    ShareBindingClickListener(ShareActivity_ViewBinding shareActivity_ViewBinding, ShareActivity shareActivity) {
        binding = shareActivity_ViewBinding;
        activity = shareActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
