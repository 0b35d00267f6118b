package com.hy.p.gesture;

/**
 * A drag by (dx, dy) since the last one; a fling from (startX, startY) at the given velocities
 * (pixels per second, negated: a fling up the screen gives a positive velocityY).
 */
public interface GestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);
}
