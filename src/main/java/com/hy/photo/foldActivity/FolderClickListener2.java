package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second folder click listener; ButterKnife's base ignores clicks until its posted re-enable runs.
 */
class FolderClickListener2 extends DebouncingOnClickListener {
    final FolderActivity_ViewBinding binding;
    final FolderActivity activity;

    FolderClickListener2(FolderActivity_ViewBinding folderActivity_ViewBinding, FolderActivity folderActivity) {
        binding = folderActivity_ViewBinding;
        activity = folderActivity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view passes through unchanged so the activity can switch on its id.
        activity.onViewClicked(view);
    }
}
