package com.hy.p.model;

/**
 * A touch on a stick: type 0 press (x, y the stick's centre), 1 release, 2 move (x, y the finger
 * relative to the stick's top-left).
 */
public class RockerEvent {
    private final int type;
    private final float x;
    private final float y;

    public RockerEvent(int type, float x, float y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }

    public int getType() {
        return type;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
