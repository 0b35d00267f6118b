/*
 * Logs every download callback as a warning under PageAdapter.TAG, appending the progress value or
 * the failure text. It holds a DownloadController reference, but the callbacks only log.
 */
package com.hy.app.hyclient;

import android.util.Log;

class LoggingDownloadListener implements DownloadListener {
    final DownloadController owner;

    LoggingDownloadListener(DownloadController owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        Log.w(PageAdapter.TAG, "DownloadListener onStart = ");
    }

    @Override
    public void onProgress(int progress) {
        Log.w(PageAdapter.TAG, "DownloadListener progress = "+ progress);
    }

    @Override
    public void onFinish() {
        Log.w(PageAdapter.TAG, "DownloadListener onFinish = ");
    }

    @Override
    public void onFail(String desc) {
        Log.w(PageAdapter.TAG, "DownloadListener onFail = "+ desc);
    }
}
