/*
 * Passes a debounced click on a CreateAddActivity view straight to onViewClicked with the clicked
 * view, so the activity chooses the action; the ButterKnife base drops taps until it re-enables.
 */
package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateAddClickListener2 extends DebouncingOnClickListener {
    final CreateAddActivity_ViewBinding binding;
    final CreateAddActivity activity;

    CreateAddClickListener2(CreateAddActivity_ViewBinding createAddActivity_ViewBinding, CreateAddActivity createAddActivity) {
        binding = createAddActivity_ViewBinding;
        activity = createAddActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
