/*
 * Holds a camera's latest status code, its time in milliseconds and an enabled flag; update
 * replaces all three together, and they start as 0, 0 and false.
 */
package com.hy.p.model;

public class CameraStatus {
    private int code = 0;

    private long timeMs = 0;

    private boolean enabled = false;

    public int getCode() {
        return code;
    }

    public long getTimeMs() {
        return timeMs;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * timeMs arrives as an int and is widened into the long field.
     */
    public void update(int code, int timeMs, boolean enabled) {
        this.code = code;
        this.timeMs = timeMs;
        this.enabled = enabled;
    }
}
