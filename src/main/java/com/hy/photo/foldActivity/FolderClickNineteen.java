package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A folder click listener; debounced clicks are dropped before reaching the activity.
 */
class FolderClickNineteen extends DebouncingOnClickListener {
    final FolderActivity_ViewBinding binding;
    final FolderActivity activity;

    FolderClickNineteen(FolderActivity_ViewBinding folderActivity_ViewBinding, FolderActivity folderActivity) {
        binding = folderActivity_ViewBinding;
        activity = folderActivity;
    }

    @Override
    public void doClick(View view) {
        // Delegates to the single folder click handler, which is keyed by view id.
        activity.onViewClicked(view);
    }
}
