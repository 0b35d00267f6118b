/*
 * Computes time-driven animation values for one drawable element: a position interpolated over a
 * fixed span, a scalar that advances at a fixed speed, and a two-stage alpha fade. The scalar can
 * stop at a bound, run on without limit, or bounce between two bounds. Callers set it up through
 * setters and then query it with a current time in the same units as startTime. No query changes
 * state, so queries can be repeated in any order.
 */
package com.hy.p.model;

import android.graphics.Bitmap;

public class AnimationState {
    /**
     * interpolateX blends from startY toward startX, and interpolateY blends from endY toward
     * endX.
     */
    private float startX;
    private float startY;
    private float endX;
    private float endY;

    private int startTime;
    private int endTime;
    private boolean visible;
    private Bitmap bitmap;
    /**
     * Divides elapsed time to get the progress of the position methods, so it acts as the movement
     * duration; it must be nonzero.
     */
    private float scale;

    private float startValue = 0;
    private float endValue = 0;
    /**
     * A positive value moves interpolateValue up from startValue and a negative value moves it
     * down.
     */
    private int direction = 1;
    private float speed;
    /**
     * While elapsed time is at or below this value, interpolateValue returns startValue, so it
     * works as a start delay.
     */
    private float threshold;
    private boolean oscillate = false;
    private boolean pingPong = false;

    private float baseAlpha;
    private float targetAlpha;

    /**
     * fadeRatio is the alpha at startTime; fadePoint is the time at which fadeAt switches from
     * rising to falling.
     */
    private float fadeRatio;
    private int fadePoint;
    private int loopStart, loopEnd;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setFadeRatio(float fadeRatio) {
        this.fadeRatio = fadeRatio;
    }

    public void setFadePoint(int fadePoint) {
        this.fadePoint = fadePoint;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public void setOscillate(boolean shake) {
        this.oscillate = shake;
    }

    /**
     * Progress is capped at 1 but has no lower limit, so a time before startTime extrapolates past
     * startY. Example: startTime 1000, scale 500, startY 0, startX 100 and time 1250 give progress
     * 0.5 and a result of 50; any time after 1500 stays at 100.
     */
    public float interpolateX(long currentTime) {
        float progress = (currentTime - startTime) / scale;
        if (progress > 1) {
            progress = 1;
        }
        return startY + (startX - startY) * progress;
    }

    /**
     * Uses the same progress rule as interpolateX, moving from endY at startTime to endX once
     * scale time units have passed.
     */
    public float interpolateY(long currentTime) {
        float progress = (currentTime - startTime) / scale;
        if (progress > 1) {
            progress = 1;
        }
        return endY + (endX - endY) * progress;
    }

    /**
     * Progress is the distance travelled, speed times elapsed time. The modes are checked in this
     * order: pingPong, then oscillate, then the stopping mode.
     */
    public float interpolateValue(long currentTime) {
        float delta = currentTime - startTime;
        float progress = speed * delta;

        if (delta <= threshold) {
            return startValue;
        }

        if (pingPong) {
            // Counts the whole spans already travelled between the bounds. Example: start 0, end
            // 10, speed 1 and elapsed 25 give 2 spans and 0 + 5 = 5; elapsed 15 gives 1 span and
            // 10 - 5 = 5. The bounds must differ, or this divides by zero.
            int exchangeTimes = (int) (progress / Math.abs(endValue - startValue));
            if ((direction > 0 && exchangeTimes % 2 == 0) || (direction < 0 && exchangeTimes % 2 == 1)) {
                return startValue + progress % Math.abs(endValue - startValue);
            } else {
                return endValue - progress % Math.abs(endValue - startValue);
            }
        }

        if (oscillate) {
            // Has no limit and keeps moving past endValue.
            return startValue + progress * direction;
        } else {
            // Moves until it would reach endValue and then holds there. Example: start 0, end 10,
            // direction 1 and progress 12 fail this test and return 10.
            if ((direction > 0 && startValue + progress < endValue) || (direction < 0 && startValue - progress > endValue)) {
                return startValue + progress * direction;
            }
        }
        return endValue;
    }

    /**
     * Rises linearly from fadeRatio at startTime to 1 at fadePoint. Just after fadePoint it starts
     * at 1 - fadeRatio and falls to 0 at endTime. Results are not clamped outside that range.
     * Example: start 0, fadePoint 100, end 300, ratio 0.2: time 50 gives 0.6 and time 200 gives
     * 0.4.
     */
    public float fadeAt(long absTime) {
        if (absTime > fadePoint) {
            return (1 - fadeRatio) * (1 - (absTime - fadePoint) * 1.0f / (endTime - fadePoint));
        } else {
            return fadeRatio + (1 - fadeRatio) * (1 - (fadePoint - absTime) * 1.0f / (fadePoint - startTime));
        }
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public float getTargetAlpha() {
        return targetAlpha;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public float getBaseAlpha() {
        return baseAlpha;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public void setLoopStart(int loopStartTime) {
        this.loopStart = loopStartTime;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }

    public void setLoopEnd(int loopEndTime) {
        this.loopEnd = loopEndTime;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setStartValue(float startValue) {
        this.startValue = startValue;
    }

    public void setEndValue(float endValue) {
        this.endValue = endValue;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setBaseAlpha(float baseAlpha) {
        this.baseAlpha = baseAlpha;
    }

    public void setTargetAlpha(float targetAlpha) {
        this.targetAlpha = targetAlpha;
    }

    public void setPingPong(boolean pingpong) {
        this.pingPong = pingpong;
    }
}
