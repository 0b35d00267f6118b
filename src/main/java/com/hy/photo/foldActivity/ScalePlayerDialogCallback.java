/*
 * Handles the buttons of the scale player's delete dialog. Cancel only dismisses it. Submit
 * removes the file of the item at the activity's play position. If that path contains /SD/, it
 * also removes the local copy in local dir 0 and sends the device a delete command for that one
 * item. It then backs out of the activity. Every button path ends by dismissing the dialog.
 */
package com.hy.photo.foldActivity;

import android.util.Log;
import android.view.View;

import com.hy.p.R;
import com.hy.p.device.DeviceCommand;
import com.hy.p.fragment.ButtonDialogFragment;
import com.hy.p.model.GalleryInfo;
import com.hy.p.util.AacInfoProvider;

import java.util.ArrayList;

class ScalePlayerDialogCallback implements ButtonDialogFragment.DialogClickListener {
    final ScalePlayerActivity activity;

    ScalePlayerDialogCallback(ScalePlayerActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onButtonClick(View v, int viewId, ButtonDialogFragment fragment) {
        switch (viewId) {
            case R.id.cancel_tv:
                break;
            case R.id.submit_tv:
                int playPosition=activity.playPosition;
                GalleryInfo galleryInfo;
                // Logs the position next to the list size when DEBUG is set, to help trace an
                // out-of-range position.
                if (ScalePlayerActivity.DEBUG) {
                    Log.d("NewPlayerActivity", " delete_img  playPosition :" + playPosition + "; galleryInfos.size():" + activity.galleryInfos.size());
                }
                galleryInfo = activity.galleryInfos.get(playPosition);
                String fileNameSD = galleryInfo.getPath();
                activity.removeFile(fileNameSD);
                // SD items are recognised by the path text alone, so any path containing /SD/
                // takes this branch.
                if (activity.galleryInfos.get(playPosition).getPath().contains("/SD/")) {
                    AacInfoProvider.getInstance(null);
                    // remove deleted content in local file
                    String imgName = activity.galleryInfos.get(playPosition).getName();
                    // The local copy is found by name alone: local dir 0, a slash, then the item's
                    // name.
                    String fileNameLocal = AacInfoProvider.getLocalDir(0) + "/"
                            + imgName;
                    activity.removeFile(fileNameLocal);
                    ArrayList<GalleryInfo> galleryInfos = new ArrayList<GalleryInfo>();
                    galleryInfos.add(activity.galleryInfos.get(playPosition));
                    // The command carries a one-element list holding only this item, with index 2.
                    activity.sendDeviceCommand(DeviceCommand.DEL_FILE, 2,
                            galleryInfos);
                }
                // Runs for SD and non-SD items alike, after any device command has been handed
                // off.
                activity.onBackPressed();
                break;
            default:
                break;
        }
        fragment.dismiss();
    }
}
