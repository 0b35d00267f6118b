package com.hy.p.gesture;

import android.view.MotionEvent;

public class PointerUtils {
    /** The index of the pointer that a POINTER_DOWN or POINTER_UP action is about. */
    public static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
