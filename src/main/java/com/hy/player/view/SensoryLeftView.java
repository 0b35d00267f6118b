/*
 * Turns a finger dragged on the pad into left-stick values. Each move or down event moves the
 * ball, and while bottomLimit is above topLimit it reports direction 0 with a yaw from the ball's
 * horizontal offset and a throttle from where it sits between the limits. On lift or cancel, two
 * ValueAnimators glide x and y back to the middle through the SensoryLeft X and Y listeners, while
 * the centre (128, 128, direction 1) is reported at once. onSizeChanged centres the ball and posts
 * a SensoryLeftResetTask.
 */
package com.hy.player.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hy.p.joystick.JoystickInputListener;

/**
 * The left hand's pad in gravity mode: a ball dragged inside the pad gives yaw (across) and
 * throttle (up and down, between topLimit and bottomLimit) as stick values around 128; let go, it
 * glides back to the centre and reports the centre (direction 1).
 */
public class SensoryLeftView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Nothing in this class assigns the limits. While bottomLimit is not above topLimit (both 0 at
     * first), no movement is reported, which also keeps the throttle division off zero.
     */
    float currentX, currentY, topLimit, bottomLimit;
    private JoystickInputListener listener;

    public SensoryLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setJoystickInputListener(JoystickInputListener listener) {
        this.listener = listener;
    }

    private float radius() {
        // A sixth of the shorter side: on a 600x300 view the radius is 50.
        return Math.min(getWidth(), getHeight()) / 6f;
    }

    /** Moves the ball to the point, kept inside the pad. */
    void updatePosition(float x, float y) {
        // Clamped to radius..size-radius so the whole circle stays in the view; on a 600-wide view
        // x runs 50 to 550.
        currentX = Math.max(radius(), Math.min(getWidth() - radius(), x));
        currentY = Math.max(radius(), Math.min(getHeight() - radius(), y));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        currentX = w / 2f;
        currentY = h / 2f;
        // Posted rather than run here, so it runs on a later turn of the main loop.
        post(new SensoryLeftResetTask(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            glide(currentX, getWidth() / 2f, new SensoryLeftXListener(this));
            glide(currentY, getHeight() / 2f, new SensoryLeftYListener(this));
            // The centre goes out at once; the glide only moves the drawn ball.
            if (listener != null) listener.onControlInput(1, 128, 128);
            return true;
        }
        updatePosition(event.getX(), event.getY());
        if (listener != null && bottomLimit > topLimit) {
            // How far the ball can move from the middle. On a 600-wide view (radius 50) half is
            // 250, so x 550 gives 128 + 127 = 255 and x 50 gives 1.
            float half = (getWidth() - 2 * radius()) / 2;
            // Throttle is 255 at topLimit and 0 at bottomLimit, linear between: with limits 100
            // and 300, y 200 gives 127.5.
            listener.onControlInput(0, 128 + 127 * (currentX - getWidth() / 2f) / half,
                    255 * (bottomLimit - currentY) / (bottomLimit - topLimit));
        }
        return true;
    }

    private void glide(float from, float to, ValueAnimator.AnimatorUpdateListener update) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(200);
        animator.addUpdateListener(update);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.argb(90, 255, 255, 255));
        // The band reaches one radius past each limit so the ball fits inside it at either end.
        canvas.drawRect(0, topLimit - radius(), getWidth(), bottomLimit + radius(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(currentX, currentY, radius(), paint);
    }
}
