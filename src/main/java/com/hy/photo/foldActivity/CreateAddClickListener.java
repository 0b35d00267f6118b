/*
 * Forwards a click on a view bound by CreateAddActivity_ViewBinding to the activity's
 * onViewClicked, after ButterKnife's debouncing base has filtered out rapid repeat taps across
 * bound views.
 */
package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateAddClickListener extends DebouncingOnClickListener {
    final CreateAddActivity_ViewBinding binding;
    final CreateAddActivity activity;

    CreateAddClickListener(CreateAddActivity_ViewBinding createAddActivity_ViewBinding, CreateAddActivity createAddActivity) {
        binding = createAddActivity_ViewBinding;
        activity = createAddActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
