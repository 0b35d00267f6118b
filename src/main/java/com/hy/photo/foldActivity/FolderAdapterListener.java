/*
 * Reacts to FolderPagerAdapter events for FolderActivity, branching on whether the current adapter
 * is in browse mode. A tap opens the item while browsing; otherwise it toggles the item's
 * selection and syncs the select-all icon. Position changes update the check state only in select
 * mode, and download changes are stored on the activity.
 */
package com.hy.photo.foldActivity;

import android.util.Log;

import com.hy.p.adapter.FolderPagerAdapter;

class FolderAdapterListener implements FolderPagerAdapter.FolderPagerListener {
    final FolderActivity activity;

    FolderAdapterListener(FolderActivity folderActivity) {
        activity = folderActivity;
    }

    @Override
    public void onCheckedChangedAt(boolean isChecked, int pos) {
        // Only the unchecked case acts; a checked event is ignored.
        if (!isChecked) {
            if (activity.folderManager.getCurrentAdapter().isBrowseMode()) {
                activity.openItem(pos);
            } else {
                activity.toggleSelection(pos);
                // Example: with 3 items all selected, the icon shows selected; deselecting one
                // clears it.
                if (activity.folderManager.getCurrentAdapter().isAllSelected()) {
                    activity.selectAllImg.setSelected(true);
                } else {
                    activity.selectAllImg.setSelected(false);
                }
            }
        }
    }

    @Override
    public void onPositionChanged(int pos) {
        // Browse mode has no check state to update.
        if (activity.folderManager.getCurrentAdapter().isBrowseMode()) {
            return;
        }
        // The value passed is the inverse of isAllSelected, so keep that order if changing
        // either side.
        if (activity.folderManager.getCurrentAdapter().isAllSelected()) {
            activity.setCheckState(false);
        } else {
            activity.setCheckState(true);
        }
    }

    @Override
    public void onDownloadChanged(boolean inDownLoad) {
        Log.i(FolderActivity.TAG, "onChangeDownLoadStatus inDownLoad:" + inDownLoad);
        activity.inDownLoad = inDownLoad;
    }
}
