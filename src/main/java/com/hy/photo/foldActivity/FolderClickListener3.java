package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Third folder click listener; repeated taps inside the debounce window never reach the activity.
 */
class FolderClickListener3 extends DebouncingOnClickListener {
    final FolderActivity_ViewBinding binding;
    final FolderActivity activity;

    FolderClickListener3(FolderActivity_ViewBinding folderActivity_ViewBinding, FolderActivity folderActivity) {
        binding = folderActivity_ViewBinding;
        activity = folderActivity;
    }

    @Override
    public void doClick(View view) {
        // One shared handler serves every folder view, distinguished by view id.
        activity.onViewClicked(view);
    }
}
