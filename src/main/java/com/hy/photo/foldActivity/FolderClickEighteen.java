package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A folder click listener; ButterKnife's base ignores clicks until it re-enables them.
 */
class FolderClickEighteen extends DebouncingOnClickListener {
    final FolderActivity_ViewBinding binding;
    final FolderActivity activity;

    FolderClickEighteen(FolderActivity_ViewBinding folderActivity_ViewBinding, FolderActivity folderActivity) {
        binding = folderActivity_ViewBinding;
        activity = folderActivity;
    }

    @Override
    public void doClick(View view) {
        // The shared onViewClicked must recognise this view's id to act on it.
        activity.onViewClicked(view);
    }
}
