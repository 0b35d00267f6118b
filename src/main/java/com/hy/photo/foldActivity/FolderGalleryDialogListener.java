/*
 * Handles the gallery dialog's outcome for FolderActivity. Submitting clears the selection, resets
 * the count to zero, ends select mode in both adapter and activity, and hides the bottom bar;
 * cancelling changes nothing.
 */
package com.hy.photo.foldActivity;

import android.view.View;

import com.hy.p.fragment.GalleryDialogFragment;

class FolderGalleryDialogListener implements GalleryDialogFragment.DialogCallback {
    final FolderActivity activity;

    FolderGalleryDialogListener(FolderActivity folderActivity) {
        activity = folderActivity;
    }

    @Override
    public void onSubmit() {
        activity.folderManager.clearSelection();
        activity.updateSelectedCount(0);
        activity.folderManager.getCurrentAdapter().setSelectMode(false);
        activity.setSelectMode(false);
        activity.setBottomBarVisibility(View.INVISIBLE);
    }

    @Override
    public void onCancel() {
    }
}
