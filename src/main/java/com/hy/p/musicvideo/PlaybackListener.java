package com.hy.p.musicvideo;

/**
 * Receives the storyboard's segment and the time (ms from the start) under the finger.
 */
public interface PlaybackListener  {

    void onProgress(int segment, float time);

    void onBuffer(int segment, float time);
}
