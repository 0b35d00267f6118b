/*
 * Debounced click handler passing the clicked view to FolderActivity.onViewClicked, which tells
 * views apart; the stored binding is never read here.
 */
package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FolderClickTwo extends DebouncingOnClickListener {
    final FolderActivity activity;
    final FolderActivity_ViewBinding binding;

    FolderClickTwo (FolderActivity_ViewBinding binding, FolderActivity activity) {
        this.activity=activity;
        this.binding=binding;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
