/*
 * Receives progress values, visibility changes and a start notice from a progress view.
 */
package com.hy.p.circularProgressView;

public interface ProgressCallback {
    void onProgress(float newProgress);

    void onVisibilityChanged(boolean visible);

    void onStart();
}
