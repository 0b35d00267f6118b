/*
 * A download callback for MusicOnlineFragment that only logs each stage at warning level under the
 * fragment's TAG: start, progress value, finish and failure message. It changes no state.
 */
package com.hy.p.musiconline;

import android.util.Log;

import com.hy.app.hyclient.DownloadListener;

class MusicDownloadListener implements DownloadListener {
    final MusicOnlineFragment fragment;

    MusicDownloadListener(MusicOnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        Log.w(MusicOnlineFragment.TAG, "DownloadListener onStart = ");
    }

    @Override
    public void onProgress(int progress) {
        Log.w(MusicOnlineFragment.TAG, "DownloadListener progress = " + progress);

    }

    @Override
    public void onFinish() {
        Log.w(MusicOnlineFragment.TAG, "DownloadListener onFinish = ");

    }

    @Override
    public void onFail(String msg) {
        Log.w(MusicOnlineFragment.TAG, "DownloadListener onFail = " + msg);

    }
}
