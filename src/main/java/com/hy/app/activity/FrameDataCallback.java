/*
 * Forwards each frame's width, height and pixel buffer straight to MainActivity.handleFrameData,
 * adding no logic of its own.
 */
package com.hy.app.activity;

import com.hy.p.video.FrameReader;

import java.nio.ByteBuffer;

class FrameDataCallback implements FrameReader.FrameDataListener {

    final MainActivity activity;

    FrameDataCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFrameData(int width, int height, ByteBuffer bb) {
        activity.handleFrameData(width, height, bb);
    }

}
