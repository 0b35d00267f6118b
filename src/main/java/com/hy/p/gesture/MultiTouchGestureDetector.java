/*
 * Extends the single-finger detector so drags follow one tracked pointer while several fingers are
 * down. Before each event goes to the parent, it updates the active pointer id from the masked
 * action. It then turns that id into the index that the overridden getX and getY read.
 */
package com.hy.p.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class MultiTouchGestureDetector extends BaseGestureDetector {

    private int pointerId = -1;
    private int pointerIndex = 0;


    public MultiTouchGestureDetector(Context context) {
        super(context);
    }


    @Override
    float getX(MotionEvent e) {
        try {
            // If reading the stored index throws, for example when it is -1 because the id is
            // absent, the first pointer's coordinates are used.
            return e.getX(pointerIndex);
        } catch (Exception e1) {
            return e.getX();
        }
    }

    @Override
    float getY(MotionEvent e) {
        try {
            return e.getY(pointerIndex);
        } catch (Exception e1) {
            return e.getY();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pointerId = ev.getPointerId(0);

                break;


            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                break;

            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = PointerUtils.getPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                // Only a lift of the active pointer matters. The other of indexes 0 and 1 takes
                // over, and lastX, lastY move to it so the next delta does not jump across the gap
                // between fingers.
                if (pointerId == this.pointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.pointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // -1 marks no active pointer; the lookup below then asks for id 0.
                this.pointerId = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                this.pointerId = -1;
                break;
        }
        // Set before the parent runs so its getX and getY calls read the active pointer of this
        // same event.
        pointerIndex = ev.findPointerIndex(pointerId != -1 ? pointerId : 0);
        return super.onTouchEvent(ev);
    }

}
