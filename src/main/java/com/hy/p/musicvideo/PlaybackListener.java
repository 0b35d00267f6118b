package com.hy.p.musicvideo;

/**
 * Receives playback and buffering positions. Progress is an int and duration is a float.
 */
public interface PlaybackListener  {

    void onProgress(int progress, float duration);

    void onBuffer(int progress, float duration);
}
