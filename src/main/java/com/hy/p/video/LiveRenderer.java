package com.hy.p.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.SurfaceHolder;

/**
 * Shows the live view on a surface: each YUV 4:2:0 (NV21) frame becomes the current picture, drawn to
 * fill the surface, zoomed about a focus point.
 */
public class LiveRenderer {
    private final SurfaceHolder holder;
    private int width = 1280, height = 720;
    private int[] pixels;
    private Bitmap frame;
    private float scale = 1, focusX, focusY;

    public LiveRenderer(SurfaceHolder holder) {
        this.holder = holder;
    }

    /** Frames pushed from now on have this size (1280x720 at first). */
    public synchronized void setFrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public synchronized void pushFrame(byte[] yuv) {
        if (pixels == null || pixels.length != width * height) {
            pixels = new int[width * height];
            frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        int chroma = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int lum = (yuv[y * width + x] & 0xff) - 16;
                int uv = chroma + (y >> 1) * width + (x & ~1);
                int v = (yuv[uv] & 0xff) - 128, u = (yuv[uv + 1] & 0xff) - 128;
                float c = 1.164f * Math.max(lum, 0);
                pixels[y * width + x] = Color.rgb(clamp(c + 1.596f * v), clamp(c - 0.813f * v - 0.391f * u), clamp(c + 2.018f * u));
            }
        }
        frame.setPixels(pixels, 0, width, 0, 0, width, height);
        draw();
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, (int) value));
    }

    public synchronized void scale(float scale, float x, float y) {
        this.scale = scale;
        focusX = x;
        focusY = y;
        draw();
    }

    /** A copy of the current picture, or null before the first frame. */
    public synchronized Bitmap getFrame() {
        return frame == null ? null : frame.copy(Bitmap.Config.ARGB_8888, false);
    }

    private void draw() {
        Canvas canvas = frame == null ? null : holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.BLACK);
        canvas.scale(scale, scale, focusX, focusY);
        canvas.drawBitmap(frame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        holder.unlockCanvasAndPost(canvas);
    }
}
