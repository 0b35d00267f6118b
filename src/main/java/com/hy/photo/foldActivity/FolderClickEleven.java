package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A folder click listener; repeated taps inside the debounce window never reach the activity.
 */
class FolderClickEleven extends DebouncingOnClickListener {
    final FolderActivity_ViewBinding binding;
    final FolderActivity activity;

    FolderClickEleven(FolderActivity_ViewBinding folderActivity_ViewBinding, FolderActivity folderActivity) {
        binding = folderActivity_ViewBinding;
        activity = folderActivity;
    }

    @Override
    public void doClick(View view) {
        // One shared handler serves every folder view, distinguished by view id.
        activity.onViewClicked(view);
    }
}
