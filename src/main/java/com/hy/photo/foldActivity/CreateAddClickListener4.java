/*
 * Sends a debounced click from a CreateAddActivity view to onViewClicked, so one activity method
 * handles every bound control; the ButterKnife base discards clicks until its posted re-enable
 * runs.
 */
package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateAddClickListener4 extends DebouncingOnClickListener {
    final CreateAddActivity_ViewBinding binding;
    final CreateAddActivity activity;

    CreateAddClickListener4(CreateAddActivity_ViewBinding createAddActivity_ViewBinding, CreateAddActivity createAddActivity) {
        binding = createAddActivity_ViewBinding;
        activity = createAddActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
