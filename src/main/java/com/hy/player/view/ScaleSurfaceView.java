package com.hy.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;

/**
 * The live view's surface. A pinch, or setScale, zooms it from 1 to 4 times: each step goes to the
 * ScaleListener with its focus point, the end of a pinch to the ScaleEndListener.
 */
public class ScaleSurfaceView extends SurfaceView implements ScaleGestureDetector.OnScaleGestureListener {
    private final ScaleGestureDetector detector;
    private float scale = 1;
    private ScaleListener scaleListener;
    private ScaleEndListener scaleEndListener;

    public ScaleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, this);
    }

    public void setScaleListener(ScaleListener scaleListener) {
        this.scaleListener = scaleListener;
    }

    public void setScaleEndListener(ScaleEndListener scaleEndListener) {
        this.scaleEndListener = scaleEndListener;
    }

    /** Zooms about the centre. */
    public void setScale(float scale) {
        zoom(scale, getWidth() / 2f, getHeight() / 2f);
    }

    private void zoom(float scale, float x, float y) {
        this.scale = Math.max(1, Math.min(4, scale));
        if (scaleListener != null) {
            scaleListener.onScale(this.scale, x, y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        zoom(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (scaleEndListener != null) {
            scaleEndListener.onScaleEnd();
        }
    }

    public interface ScaleListener {
        void onScale(float scale, float x, float y);
    }

    public interface ScaleEndListener {
        void onScaleEnd();
    }
}
