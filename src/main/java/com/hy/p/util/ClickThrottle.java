/*
 * Treats a call within 1000 ms of the last accepted call as a rapid click. All callers share one
 * static timestamp.
 */
package com.hy.p.util;

/**
 * 快速点击
 *
 */
public class ClickThrottle {
    private static long lastClickTime;

    /**
     * 防止快速点击
     * return true:快速点击
     */
    public static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        boolean isRapidClick;
        if ((currentTime - lastClickTime) >= 1000) {
            isRapidClick = false;
            // Only accepted clicks move the timestamp, so repeated rapid taps cannot extend the
            // lockout.
            lastClickTime = currentTime;
        } else {
            isRapidClick = true;
        }
        return isRapidClick;
    }
}
