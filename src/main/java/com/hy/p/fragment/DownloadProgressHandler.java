/*
 * Handler that mirrors a file save's progress in FolderVideoFragment. It updates the percentage
 * text and bar and shows the download panel and loading view while work is in progress. When the
 * save finishes it hides them, asks MediaScanner to scan the saved file and refreshes the time
 * adapter.
 */
package com.hy.p.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.hy.p.util.MediaScanner;

import java.io.File;

class DownloadProgressHandler extends Handler {
    final FolderVideoFragment f;

    DownloadProgressHandler(FolderVideoFragment f) {
        this.f = f;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        // Only what == 1 is handled. arg1 is the percentage, shown both as text and on the bar;
        // -1: the save failed.
        if (msg.what == 1) {
            f.downloadProgressTv.setText(msg.arg1 + "%");
            f.downloadProgress.setProgress(msg.arg1);
            // At 100, msg.obj must be the saved File, because its path is handed to the scanner.
            if (msg.arg1 == 100) {
                f.downloadLayout.setVisibility(View.GONE);
                MediaScanner.scanFile(f.getContext(), ((File) msg.obj).getPath());
                f.timeAdapter.notifyDataSetChanged();
                f.loadingView.setVisible(false);
            } else if (msg.arg1 < 0) {
                f.downloadLayout.setVisibility(View.GONE);
                f.loadingView.setVisible(false);
            } else if (f.downloadLayout.getVisibility() != View.VISIBLE) {
                f.downloadLayout.setVisibility(View.VISIBLE);
                f.loadingView.setVisible(true);
            }
        }
    }
}
