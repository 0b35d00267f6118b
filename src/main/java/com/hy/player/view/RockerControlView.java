/*
 * Draws a translucent disc whose radius is half the smaller side, and a white knob a third of that
 * radius. Its own touches, or RockerEvents fed in by a parent RockerControlSuperView, all go
 * through onRockerEvent. That method keeps the knob inside the disc and turns its offset into
 * stick values.
 */
package com.hy.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hy.p.joystick.JoystickInputListener;
import com.hy.p.model.RockerEvent;

/**
 * One stick: a ring with a knob that follows the finger inside it. Reports each move as stick
 * values 0..255 around the 128 centre (x right, y up) to its JoystickInputListener with direction
 * 0, and a release as direction 1 at the centre.
 */
public class RockerControlView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A value of -1 means no knob position, and onDraw then puts the knob at the centre.
     */
    private float knobX = -1, knobY = -1;
    private JoystickInputListener listener;

    public RockerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setJoystickInputListener(JoystickInputListener listener) {
        this.listener = listener;
    }

    public float getCenterX() {
        return getWidth() / 2f;
    }

    public float getCenterY() {
        return getHeight() / 2f;
    }

    /** Takes touches of its own only outside a RockerControlSuperView, which moves its sticks itself. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() instanceof RockerControlSuperView) {
            return false;
        }
        int action = event.getActionMasked();
        // Down maps to 0 and move to 2; every other action, up and cancel included, maps to 1, a
        // release.
        int type = action == MotionEvent.ACTION_DOWN ? 0 : action == MotionEvent.ACTION_MOVE ? 2 : 1;
        onRockerEvent(new RockerEvent(type, event.getX(), event.getY()));
        return true;
    }

    public void onRockerEvent(RockerEvent event) {
        float radius = Math.min(getCenterX(), getCenterY());
        // A view of zero size is treated as a release, so the division by the radius below never
        // divides by zero.
        if (event.getType() == 1 || radius <= 0) {
            knobX = knobY = -1;
            if (listener != null) listener.onControlInput(1, 128, 128);
        } else {
            float dx = event.getX() - getCenterX(), dy = event.getY() - getCenterY();
            float length = (float) Math.hypot(dx, dy);
            // A finger outside the disc is pulled back to the rim in the same direction. Example:
            // radius 100 with dx 300 and dy 400 gives a length of 500, so dx becomes 60 and dy 80.
            if (length > radius) {
                dx = dx * radius / length;
                dy = dy * radius / length;
            }
            knobX = getCenterX() + dx;
            knobY = getCenterY() + dy;
            // Down only places the knob; values are sent on moves. Example: dx = radius gives
            // 128+128 = 256, capped to 255, and dx = -radius gives 0. y is inverted, so the finger
            // at the top gives 255.
            if (event.getType() == 2 && listener != null) {
                listener.onControlInput(0, Math.min(255, 128 + 128 * dx / radius), Math.min(255, 128 - 128 * dy / radius));
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getCenterX(), getCenterY());
        paint.setColor(Color.argb(90, 255, 255, 255));
        canvas.drawCircle(getCenterX(), getCenterY(), radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(knobX < 0 ? getCenterX() : knobX, knobY < 0 ? getCenterY() : knobY, radius / 3, paint);
    }
}
