/*
 * Turns each NV21 frame given to pushFrame into ARGB pixels in a reused bitmap and redraws at
 * once, and each of scale, setStyle, setMvFilter and setMvPicture redraws after its change. These
 * methods and setFrameSize synchronize on the renderer, so frames from a decoding thread and
 * changes from the UI thread draw one at a time. Style and MV filter are folded into one colour
 * filter on the paint.
 */
package com.hy.p.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.hy.p.model.MvPicture;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the live view on a surface: each YUV 4:2:0 (NV21) frame becomes the current picture, drawn to
 * fill the surface, zoomed about a focus point, in its colour style (0 plain, 1 vivid, 2 mono, 3
 * warm, 4 cool) and MV filter (0 none, 1 sepia, 2 negative, 3 faded), inside its MV frame.
 */
public class LiveRenderer {
    private final SurfaceHolder holder;
    private int width = 1280, height = 720;
    private int[] pixels;
    private Bitmap frame;
    private float scale = 1, focusX, focusY;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int style, mvIndex;
    private final List<MvPicture> mvPictures = new ArrayList<>();

    public LiveRenderer(SurfaceHolder holder) {
        this.holder = holder;
    }

    /** Frames pushed from now on have this size (1280x720 at first). */
    public synchronized void setFrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public synchronized void pushFrame(byte[] yuv) {
        // Buffers are made on the first frame and again when the pixel count changes, so a
        // setFrameSize call takes effect with the next frame pushed.
        if (pixels == null || pixels.length != width * height) {
            pixels = new int[width * height];
            frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // NV21 stores the full-size luma plane first, then one interleaved V,U pair for each 2x2
        // block of pixels, starting right after it.
        int chroma = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int lum = (yuv[y * width + x] & 0xff) - 16;
                // Row y>>1 of the chroma plane and x rounded down to even locate the pair; at
                // 1280x720, pixel (5,3) reads V at 921600+1280+4=922884 and U at the next byte.
                int uv = chroma + (y >> 1) * width + (x & ~1);
                int v = (yuv[uv] & 0xff) - 128, u = (yuv[uv + 1] & 0xff) - 128;
                // Luma below 16 counts as 0, and clamp cuts each channel to 0..255 because the
                // weighted sums can leave that range.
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

    public synchronized void setStyle(int style) {
        this.style = style;
        updateLook();
    }

    public synchronized void setMvFilter(int index) {
        mvIndex = index;
        updateLook();
    }

    public int getMvIndex() {
        return mvIndex;
    }

    /** The frame drawn around the picture; a transparent one takes it away. */
    public synchronized void setMvPicture(MvPicture picture) {
        mvPictures.clear();
        if (Color.alpha(picture.getColor()) > 0) {
            mvPictures.add(picture);
        }
        draw();
    }

    public List<MvPicture> getMvPictures() {
        return mvPictures;
    }

    private void updateLook() {
        ColorMatrix look = new ColorMatrix();
        if (style == 1 || style == 2) {
            look.setSaturation(style == 1 ? 1.6f : 0);
        } else if (style == 3 || style == 4) {
            look.setScale(style == 3 ? 1.15f : 0.85f, 1, style == 3 ? 0.85f : 1.15f, 1);
        }
        if (mvIndex == 1) {
            // postConcat applies the MV filter after the colour style, so mono through the
            // negative filter gives an inverted grey.
            look.postConcat(new ColorMatrix(new float[]{0.39f, 0.77f, 0.19f, 0, 0, 0.35f, 0.69f, 0.17f, 0, 0, 0.27f, 0.53f, 0.13f, 0, 0, 0, 0, 0, 1, 0}));
        } else if (mvIndex == 2) {
            look.postConcat(new ColorMatrix(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}));
        } else if (mvIndex == 3) {
            look.postConcat(new ColorMatrix(new float[]{0.7f, 0, 0, 0, 60, 0, 0.7f, 0, 0, 60, 0, 0, 0.7f, 0, 60, 0, 0, 0, 1, 0}));
        }
        paint.setColorFilter(new ColorMatrixColorFilter(look));
        draw();
    }

    /** A copy of the current picture, or null before the first frame. */
    public synchronized Bitmap getFrame() {
        return frame == null ? null : frame.copy(Bitmap.Config.ARGB_8888, false);
    }

    private void draw() {
        // Nothing is drawn before the first frame exists or while the surface gives no canvas.
        Canvas canvas = frame == null ? null : holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.BLACK);
        canvas.save();
        // Scaling about the focus point keeps that point of the surface fixed while the rest grows
        // around it.
        canvas.scale(scale, scale, focusX, focusY);
        // The frame is stretched over the whole surface, whatever its own aspect.
        canvas.drawBitmap(frame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), paint);
        canvas.restore();
        if (!mvPictures.isEmpty()) {
            Paint border = new Paint();
            border.setColor(mvPictures.get(0).getColor());
            border.setStyle(Paint.Style.STROKE);
            // The stroke is centred on the surface's edge, so only half of it shows: on a
            // 720-pixel-high surface the 60-pixel stroke leaves a 30-pixel band.
            border.setStrokeWidth(canvas.getHeight() / 12f);
            canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), border);
        }
        holder.unlockCanvasAndPost(canvas);
    }
}
