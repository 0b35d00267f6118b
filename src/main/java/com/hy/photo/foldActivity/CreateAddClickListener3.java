/*
 * Hands a click on a bound CreateAddActivity view to onViewClicked, letting the activity pick the
 * action from the view; repeat taps inside ButterKnife's debounce window are ignored.
 */
package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateAddClickListener3 extends DebouncingOnClickListener {
    final CreateAddActivity_ViewBinding binding;
    final CreateAddActivity activity;

    CreateAddClickListener3(CreateAddActivity_ViewBinding createAddActivity_ViewBinding, CreateAddActivity createAddActivity) {
        binding = createAddActivity_ViewBinding;
        activity = createAddActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
