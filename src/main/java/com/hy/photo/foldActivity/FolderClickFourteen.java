package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A folder click listener; clicks arriving before the base re-enables are silently dropped.
 */
class FolderClickFourteen extends DebouncingOnClickListener {
    final FolderActivity_ViewBinding binding;
    final FolderActivity activity;

    FolderClickFourteen(FolderActivity_ViewBinding folderActivity_ViewBinding, FolderActivity folderActivity) {
        binding = folderActivity_ViewBinding;
        activity = folderActivity;
    }

    @Override
    public void doClick(View view) {
        // The activity identifies the clicked control by its id, not by this listener.
        activity.onViewClicked(view);
    }
}
