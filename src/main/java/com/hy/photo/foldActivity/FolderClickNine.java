/*
 * Passes a debounced click on a bound FolderActivity view to onViewClicked; the ButterKnife base
 * drops further taps until its re-enable runs.
 */
package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FolderClickNine extends DebouncingOnClickListener {
    final FolderActivity_ViewBinding binding;
    final FolderActivity activity;

    FolderClickNine(FolderActivity_ViewBinding folderActivity_ViewBinding, FolderActivity folderActivity) {
        binding = folderActivity_ViewBinding;
        activity = folderActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
