/*
 * Passes each pixel-read notification unchanged to native SDL code through
 * nativeSetGLbindPixelBuffer: buffer id, region, format, type, size and strides. On the Java side
 * it only logs the size when MainActivity.debug is set.
 */
package com.hy.app.activity;

import android.util.Log;

import com.hy.effect.yuv.PixelReadListener;

import org.libsdl.app.SDLActivity;

class PixelBufferCallback implements PixelReadListener {

    final MainActivity activity;

    PixelBufferCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReadPixels(int bufferId, int x, int y, int format, int type, int width, int height, int rowStride, int pixelStride) {
        if (MainActivity.debug) {
            Log.i("MainActivity", "onReadPixelRGBA: width:" + width + "; height:" + height);
        }
        SDLActivity.nativeSetGLbindPixelBuffer(bufferId, x, y, format, type, width, height, rowStride, pixelStride);
    }

}
