/*
 * Turns a stream of touch events into drag and fling callbacks on a GestureListener, with
 * onTouchEvent as the single entry point. A down event starts a VelocityTracker and records the
 * reference point. Moves report deltas once the finger has gone at least the touch slop. An up
 * event after a drag may report a fling before the tracker is recycled. Subclasses in the package
 * write lastX and lastY and may override getX and getY to follow another pointer.
 */
package com.hy.p.gesture;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class BaseGestureDetector implements Detector {
    protected GestureListener listener;
    float lastY;
    float lastX;
    final float minFlingVelocity;
    final float touchSlop;
    private VelocityTracker velocityTracker;
    private boolean dragging;

    @Override
    public boolean isInProgress() {
        return false;
    }

    public BaseGestureDetector(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public void setListener(GestureListener listener) {
        this.listener = listener;
    }

    float getX(MotionEvent e) {
        return e.getX();
    }

    float getY(MotionEvent e) {
        return e.getY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The raw action is compared unmasked, so pointer-down and pointer-up actions from extra
        // fingers match no case and only reach the return.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                } else {
                    Log.i("CupcakeGestureDetector", "Velocity tracker is null");
                }

                lastX = getX(ev);
                lastY = getY(ev);
                dragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float x = getX(ev);
                final float y = getY(ev);
                final float dx = x - lastX, dy = y - lastY;

                // Until the slop is crossed, lastX and lastY stay at the down point, so dx and dy
                // are the total travel. Example: slop 8, dx 6, dy 8 gives length 10, dragging
                // starts, and the first onDrag gets the whole 6, 8.
                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                // Once dragging, the reference moves with each event, so later deltas are steps
                // since the previous move. Moves before the slop is crossed never reach the
                // tracker.
                if (dragging) {
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (dragging) {
                    if (null != velocityTracker) {
                        lastX = getX(ev);
                        lastY = getY(ev);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(ev);
                        // Units of 1000 give pixels per second, the unit minFlingVelocity is
                        // compared in.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

                        // If the velocity is at least minVelocity,
                        // perform a fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            // The larger speed component decides, and both are passed negated with
                            // the lift-off point. Example: vX 1200, vY -300 and a threshold of 50
                            // gives onFling(x, y, -1200, 300).
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
        }
        return true;
    }
}
