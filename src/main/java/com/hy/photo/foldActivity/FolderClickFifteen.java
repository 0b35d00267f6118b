package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A folder click listener; ButterKnife's debouncing base filters quick repeated taps before
 * delegating.
 */
class FolderClickFifteen extends DebouncingOnClickListener {
    final FolderActivity_ViewBinding binding;
    final FolderActivity activity;

    FolderClickFifteen(FolderActivity_ViewBinding folderActivity_ViewBinding, FolderActivity folderActivity) {
        binding = folderActivity_ViewBinding;
        activity = folderActivity;
    }

    @Override
    public void doClick(View view) {
        // Delegates unchanged; the shared handler must handle this view's id.
        activity.onViewClicked(view);
    }
}
