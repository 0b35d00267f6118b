/*
 * Implements the download callbacks from the hyclient library by writing each event (start,
 * progress, finish and failure reason) to the log at warning level, and only while the owning
 * library's debug flag is set. It has no other effect on the download or on the library state.
 */
package com.hy.p.musicvideo;

import android.util.Log;

import com.hy.app.hyclient.DownloadListener;

class DownloadLogListener implements DownloadListener {
    final MVMusicLibrary library;

    DownloadLogListener(MVMusicLibrary library) {
        this.library = library;
    }

    @Override
    public void onStart() {
        // The flag is read at each callback, so toggling debug mid-download takes effect
        // immediately.
        if (this.library.debug) {
            Log.w("MVMusicLibrary", "DownloadListener onStart = ");
        }
    }

    @Override
    public void onProgress(int progress) {
        if (this.library.debug) {
            // Progress is logged as the raw integer passed in.
            Log.w("MVMusicLibrary", "DownloadListener progress = " + progress);
        }
    }

    @Override
    public void onFinish() {
        if (this.library.debug) {
            Log.w("MVMusicLibrary", "DownloadListener onFinish = ");
        }
    }

    @Override
    public void onFail(String reson) {
        if (this.library.debug) {
            Log.w("MVMusicLibrary", "DownloadListener onFail = " + reson);
        }
    }
}
