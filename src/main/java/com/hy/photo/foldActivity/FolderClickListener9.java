package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Ninth folder click listener; rapid repeat taps are absorbed by the debouncing base.
 */
class FolderClickListener9 extends DebouncingOnClickListener {
    final FolderActivity_ViewBinding binding;
    final FolderActivity activity;

    FolderClickListener9(FolderActivity_ViewBinding folderActivity_ViewBinding, FolderActivity folderActivity) {
        binding = folderActivity_ViewBinding;
        activity = folderActivity;
    }

    @Override
    public void doClick(View view) {
        // Passes the clicked view through so the activity can switch on its id.
        activity.onViewClicked(view);
    }
}
