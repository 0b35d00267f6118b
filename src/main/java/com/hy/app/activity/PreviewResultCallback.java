/*
 * Sends the preview's gallery list to the activity's handler as message 86 with both int arguments
 * 0; hasPicture is not passed on.
 */
package com.hy.app.activity;

import com.hy.p.fragment.PreviewFragment;
import com.hy.p.model.GalleryInfo;

import java.util.ArrayList;

class PreviewResultCallback implements PreviewFragment.Callback {

    final MainActivity activity;

    PreviewResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewResult(ArrayList<GalleryInfo> galleryInfoList, boolean hasPicture) {
        activity.mHandler.sendMessage(activity.mHandler.obtainMessage(86, 0, 0, galleryInfoList));
    }

}
