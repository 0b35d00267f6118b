/*
 * Sends a click on a bound ShareActivity view to onViewClicked after the ButterKnife base's
 * debounce check, so only one click within its re-enable window reaches the activity.
 */
package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareBindingClickListener3 extends DebouncingOnClickListener {
    final ShareActivity_ViewBinding binding;
    final ShareActivity activity;

    ShareBindingClickListener3(ShareActivity_ViewBinding shareActivity_ViewBinding, ShareActivity shareActivity) {
        binding = shareActivity_ViewBinding;
        activity = shareActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
