/*
 * Draws a round-capped arc in one of two modes chosen in onDraw. When the spin AnimatorSet is
 * running, the arc starts at startAngle + rotation and spans sweep. Otherwise it spans 360 *
 * progress / maxProgress from startAngle, which starts at the top (-90°). setProgress animates
 * progress, and update() starts the spin. Both build their listeners through updateListener and
 * endListener, which subclasses can override.
 */
package com.hy.p.circularProgressView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress circle: the arc shows progress of maxProgress (setProgress animates to it; going back,
 * the arc's tail retracts into its head), and while the device works (update) a shorter arc grows,
 * shrinks and spins around it until it is hidden.
 */
public class CircularProgressView extends View {
    /**
     * Kind codes for updateListener; the default branch takes TRAIL and any other value.
     */
    static final int PROGRESS = 0, OFFSET = 1, ROTATION = 2, START = 3, SWEEP = 4, TRAIL = 5;

    /**
     * These fields are package-visible, and onDraw reads progress, startAngle, rotation and sweep.
     */
    float progress;
    float startAngle = -90;
    float rotation;
    float sweep;
    /**
     * The last value asked for, which getProgress returns even while the drawn progress is still
     * animating toward it.
     */
    private float target;
    private final float maxProgress = 100;
    private ValueAnimator progressAnimator;
    private AnimatorSet spin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 8dp: on a density-2 screen the stroke is 16px.
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
    }

    public float getProgress() {
        return target;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setProgress(float newProgress) {
        if (progressAnimator != null) progressAnimator.cancel();
        // Starts from the currently drawn progress rather than the old target, so a call made
        // mid-animation continues from where the arc is.
        progressAnimator = ValueAnimator.ofFloat(progress, newProgress);
        progressAnimator.setDuration(200);
        // Compared before target is updated: with target 60, setProgress(30) gets an OFFSET
        // listener built from startAngle and the current progress, and a larger value gets a
        // PROGRESS listener.
        progressAnimator.addUpdateListener(newProgress < target ? updateListener(OFFSET, startAngle, progress)
                : updateListener(PROGRESS, 0, 0));
        target = newProgress;
        progressAnimator.start();
    }

    public boolean isAnimating() {
        return spin != null && spin.isRunning();
    }

    /** Starts the spin unless it runs. */
    public void update() {
        // Prevents repeated calls from restarting the set midway.
        if (!isAnimating()) restartAnimation();
    }

    void restartAnimation() {
        // The set runs for 2000 ms in total: sweep grows from 10 to 270 over the first 1000 ms,
        // then shrinks back to 10 while the start angle advances 260°, and the rotation spans both
        // halves.
        ValueAnimator rotate = animator(0, 360, 2000, ROTATION);
        ValueAnimator grow = animator(10, 270, 1000, SWEEP);
        ValueAnimator shrink = animator(270, 10, 1000, TRAIL);
        ValueAnimator start = animator(startAngle, startAngle + 260, 1000, START);
        spin = new AnimatorSet();
        spin.play(grow).with(rotate);
        spin.play(shrink).with(start).after(grow);
        spin.addListener(endListener());
        spin.start();
    }

    private ValueAnimator animator(float from, float to, long duration, int kind) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(updateListener(kind, from, to));
        return animator;
    }

    ValueAnimator.AnimatorUpdateListener updateListener(int kind, float from, float to) {
        switch (kind) {
            case PROGRESS: return new ProgressUpdateListener(this);
            case OFFSET: return new OffsetUpdateListener(this, from, to);
            case ROTATION: return new RotationUpdateListener(this);
            case START: return new StartUpdateListener(this);
            case SWEEP: return new SweepUpdateListener(this);
            default: return new TrailUpdateListener(this);
        }
    }

    Animator.AnimatorListener endListener() {
        return new AnimationEndListener(this);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // After cancel, isRunning is false, so onDraw falls back to the progress arc.
        if (visibility != VISIBLE && spin != null) spin.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (progressAnimator != null) progressAnimator.cancel();
        if (spin != null) spin.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // Inset by the full stroke width so the stroke, half of which lies outside the path, stays
        // inside the view: a 100x100 view with a 16px stroke gets bounds from 16 to 84.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (isAnimating()) {
            canvas.drawArc(bounds, startAngle + rotation, sweep, false, paint);
        } else {
            // Progress 25 of 100 gives a 90° sweep from the top to the right.
            canvas.drawArc(bounds, startAngle, 360 * progress / maxProgress, false, paint);
        }
    }
}
