/*
 * Handles the buttons of the image pager's delete dialog. Cancel only dismisses it. Submit removes
 * the file of the item at the activity's current position. For an SD item it also removes the
 * local copy in local dir 1 and sends the device a delete command for that one item. It then backs
 * out of the activity. Every button path, including unknown ids, ends by dismissing the dialog.
 */
package com.hy.photo.foldActivity;

import android.view.View;

import com.hy.p.R;
import com.hy.p.device.DeviceCommand;
import com.hy.p.fragment.ButtonDialogFragment;
import com.hy.p.model.GalleryInfo;
import com.hy.p.util.AacInfoProvider;

import java.util.ArrayList;

class ImagePagerDialogCallback implements ButtonDialogFragment.DialogClickListener {

    final ImagePagerActivity activity;

    ImagePagerDialogCallback(ImagePagerActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onButtonClick(View v, int viewId,ButtonDialogFragment fragment) {
        switch (viewId) {
            case R.id.cancel_tv:
                break;
            case R.id.submit_tv:
                int playPosition=activity.currentPosition;
                GalleryInfo galleryInfo=activity.galleryInfos.get(playPosition);
                final String fileNameSD = galleryInfo.getPath();
                activity.removeFile(fileNameSD);
                if (galleryInfo.isSD()) {
                    AacInfoProvider.getInstance(null);
                    // The local copy is found by name alone: local dir 1, a slash, then the item's
                    // name.
                    final String fileNameLocal = AacInfoProvider.getLocalDir(1) + "/"
                            + galleryInfo.getName();
                    activity.removeFile(fileNameLocal);
                    ArrayList<GalleryInfo> galleryInfoList=new ArrayList<>();
                    // The device command carries a one-element list holding only this item, with
                    // index 1.
                    galleryInfoList.add(activity.galleryInfos.get(playPosition));
                    activity.sendDeviceCommand(DeviceCommand.DEL_FILE,1,galleryInfoList);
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
