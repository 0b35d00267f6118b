package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Twelfth folder click listener; the debouncing base blocks quick repeated clicks on bound views.
 */
class FolderClickListener12 extends DebouncingOnClickListener {
    final FolderActivity_ViewBinding binding;
    final FolderActivity activity;

    FolderClickListener12(FolderActivity_ViewBinding folderActivity_ViewBinding, FolderActivity folderActivity) {
        binding = folderActivity_ViewBinding;
        activity = folderActivity;
    }

    @Override
    public void doClick(View view) {
        // All folder controls share this handler, which tells them apart by view id.
        activity.onViewClicked(view);
    }
}
