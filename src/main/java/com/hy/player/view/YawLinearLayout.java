/*
 * LinearLayout that turns horizontal drags into yaw values for a JoystickStateListener. A move
 * must first pass a dead zone derived from the width. After that, each further move in the current
 * direction reports axis 2 with the offset from the origin, scaled so that the full width maps to
 * 128. A reversal larger than the dead zone flips the direction and moves the origin. Release or
 * cancel reports axis 1 as 0 if a drag ran, then calls onReset. Touches are ignored until
 * setTouchEnable(true), and yaw moves are ignored until setYawEnable(true).
 */
package com.hy.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.hy.p.joystick.JoystickStateListener;

public class YawLinearLayout extends LinearLayout {

    /**
     * Set in onMeasure. threshold is the horizontal travel a move must reach before yaw is
     * reported, and the reversal distance that flips direction.
     */
    private float viewWidth = 0, threshold = 0, step = 0;
    /**
     * downX is the origin for reported offsets and moves to the turning point on a reversal.
     */
    private float downX, downY;
    /**
     * The x of the last move that was reported or flipped the direction.
     */
    private float lastX=0;
    /**
     * dragging is true once the threshold has been passed in the current gesture; forward is the
     * current drag direction, true for rightward.
     */
    private boolean dragging,forward;
    private boolean yawEnabled=false,touchEnabled=false;

    private JoystickStateListener moveListener;

    public YawLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public YawLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YawLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context){
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 1024 gives a threshold of 120 px.
        threshold = (viewWidth * 30) / 256;
        step = MeasureSpec.getSize(heightMeasureSpec) / 3;
    }

    public void setOnClassicMoveListener(JoystickStateListener listener) {
        this.moveListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves ACTION_DOWN unconsumed, so the layout gets no more events of that
        // gesture.
        if (touchEnabled == false) {
            return false;
        }
        switch (event.getAction()) {
            //手指按下
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The move is consumed but not reported while yaw is disabled.
                if (yawEnabled == false) {
                    return true;
                }
                // Moves outside the view's bounds are consumed without any report.
                if (event.getX() > 0 && event.getX() < (getWidth())
                        && event.getY() > 0 && event.getY() < (getHeight())) {
                } else {
                    return true;
                }
                float yawMove = event.getX() - downX;
                // Within the dead zone around downX nothing is reported and no drag starts.
                if (Math.abs(yawMove) < threshold) {
                } else {
                    // The first move past the threshold fixes the drag direction from the sign of
                    // the offset from downX.
                    if (!dragging) {
                        lastX = event.getX();
                        dragging = true;
                        forward = yawMove > 0;
                    }
                    float toMove = event.getX() - lastX;
                    if (forward) {
                        // Moving further forward reports the total offset from downX. Backward
                        // movement up to the threshold leaves lastX in place, so small jitter adds
                        // up until it passes the threshold.
                        if (toMove > 0) {
                            lastX = event.getX();
                            notifyMove(2, yawMove);
                        } else if (toMove < -threshold) {
                            forward = false;
                            downX = lastX;
                            lastX = event.getX();
                            notifyMove(2, toMove);
                        }
                    } else {
                        // Mirror of the forward case: a rightward move past the threshold flips to
                        // forward, and further leftward movement reports the offset from downX.
                        if (toMove > threshold) {
                            forward = true;
                            downX = lastX;
                            lastX = event.getX();
                            notifyMove(2, toMove);
                        } else if (toMove < 0) {
                            lastX = event.getX();
                            notifyMove(2, yawMove);
                        }
                    }
                }

                break;

            //手指松开
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag ends with axis 1 set to 0. onReset is sent on every release or cancel,
                // even without a drag.
                if (dragging) {
                    notifyMove(1, 0);
                    dragging = false;
                }
                //回调停止方法
                notifyMoveEnd();
                break;
        }
        return true;
    }

    public void setYawEnable(boolean can){
        yawEnabled=can;
    }

    public void setTouchEnable(boolean can){
        touchEnabled=can;
    }

    private void notifyMove(int direction, float move) {
        if (null != moveListener) {
            // Example: with a width of 1024, a move of 256 px gives 128 × 256 / 1024 = 32.
            float fixMove = 128 * move;
            fixMove = fixMove / viewWidth;
            moveListener.onAxisChanged(direction, fixMove);
        }
    }

    private void notifyMoveEnd() {
        if (null != moveListener) {
            moveListener.onReset();
        }
    }

}
