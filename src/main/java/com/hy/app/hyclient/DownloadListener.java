/*
 * Callbacks that a download reports: its start, integer progress, a failure with a text reason,
 * and its finish.
 */
package com.hy.app.hyclient;

public interface DownloadListener {
    void onStart();
    void onProgress(int progress);
    void onFail(String desc);
    void onFinish();
}
