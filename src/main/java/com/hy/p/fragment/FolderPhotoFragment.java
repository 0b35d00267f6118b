/*
 * Photo tab of the folder screen, built on the folder base with type 1 and the card's photo path.
 * A download marks the listener busy and runs a FolderPhotoLoadThread, which reports back through
 * a main-looper handler. An arg1 of 100 refreshes the time list and clears the busy state. A
 * negative arg1 only clears it.
 */
package com.hy.p.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.hy.p.model.GalleryInfo;
import com.hy.p.util.AacInfoProvider;

/**
 * 照片页: the photos; a downloaded card photo shows in place of its placeholder.
 */
public class FolderPhotoFragment extends FolderFragmentBase {
    /**
     * Bound to the main looper, so the adapter refresh runs on the UI thread. Any arg1 other than
     * 100 or a negative value is ignored, so photos show no intermediate progress.
     */
    private final Handler downloadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 100) {
                timeAdapter.notifyDataSetChanged();
                listener.onDownloadChanged(false);
            } else if (msg.arg1 < 0) {
                // the save failed
                listener.onDownloadChanged(false);
            }
        }
    };

    public FolderPhotoFragment() {
        super(1, "/SD/PHOTO");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView.setOnClickListener(new FolderPhotoClickListener(this));
    }

    @Override
    public void download(GalleryInfo info) {
        // Busy is raised before the thread starts, so a quick reply from the thread cannot arrive
        // before it and be undone.
        listener.onDownloadChanged(true);
        // The local directory uses type 1, matching the type passed to the base constructor.
        new FolderPhotoLoadThread(this, 0, info.getFtpPath(), info.getName(), AacInfoProvider.getLocalDir(1), downloadHandler, 1).start();
    }
}
