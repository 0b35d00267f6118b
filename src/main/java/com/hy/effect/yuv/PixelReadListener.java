package com.hy.effect.yuv;

/**
 * Told of each GL pixel buffer a renderer reads back: its id, region, format, type and layout.
 */
public interface PixelReadListener {
    void onReadPixels(int bufferId, int x, int y, int format, int type, int width, int height, int rowStride, int pixelStride);
}
