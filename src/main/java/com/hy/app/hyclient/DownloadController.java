/*
 * Each call starts a new Downloader for one track, with the track's path and the music-folder path
 * that AacInfoProvider derives from it; the subscriber ignores values and only logs errors as
 * warnings.
 */
package com.hy.app.hyclient;

import android.util.Log;

import com.hy.p.util.AacInfoProvider;

import org.libsdl.app.MusicInfo;

import rx.observers.Subscribers;

/**
 * Downloads PageAdapter's tracks into the music folder, logging each step.
 */
class DownloadController {
    final PageAdapter adapter;

    DownloadController(PageAdapter adapter) {
        this.adapter = adapter;
    }

    void download(MusicInfo info) {
        new Downloader(new LoggingDownloadListener(this)).download(info.getFilePath(),
                AacInfoProvider.getMusicPath(info.getFilePath()),
                Subscribers.create(o -> { }, e -> Log.w(PageAdapter.TAG, "download " + e)));
    }
}
