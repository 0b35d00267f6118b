package com.hy.p.gesture;

import android.view.MotionEvent;

/**
 * Reads touches and reports drags and flings to its GestureListener.
 */
public interface Detector {
    boolean onTouchEvent(MotionEvent event);

    boolean isInProgress();

    void setListener(GestureListener listener);
}
