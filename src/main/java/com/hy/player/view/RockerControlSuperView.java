/*
 * A frame layout that routes multi-touch to two RockerControlView sticks. It binds the first child
 * as the left stick and the second as the right, unless the setters already set them. A pointer
 * going down in the left or right half takes that side's stick if it is free: the stick is
 * centered under the finger, clamped to its half, and the pointer id is recorded. Moves are
 * forwarded as RockerEvents with offsets from the stick's position; on release or cancel the stick
 * returns to a rest position at quarter or three-quarter width, mid height. Optional fading and a
 * double-hide mode use two 200 ms alpha animations and hideHandler.
 */
package com.hy.player.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.hy.p.model.RockerEvent;

public class RockerControlSuperView extends FrameLayout {
    RockerControlView leftControl, rightControl;
    private float leftX;
    private float leftY;
    private float rightX;
    private float rightY;
    /**
     * Set in onSizeChanged. midX divides the halves; quarterX, threeQuarterX and midY give the
     * rest positions.
     */
    private int quarterX;
    private int threeQuarterX;
    private int midX;
    private int midY;
    private final boolean unusedFlag = true;

    /**
     * When set, a newly placed stick is kept inside its own half and the layout's height.
     */
    private boolean clampEnabled = true;

    private Animation showAnimation;
    Animation hideAnimation;

    /**
     * When set, each stick fades in on its own press and out on its own release.
     */
    private boolean animateFade = false;
    /**
     * When set, the sticks stay hidden and ignore moves until both sides are pressed; see
     * setDoubleHideMode.
     */
    private boolean doubleHideMode = false;
    boolean controlsShown = false;

    /**
     * -1 means the side is free. Each side follows at most one pointer id at a time.
     */
    private int leftPointerId = -1;
    private int rightPointerId = -1;
    /**
     * The what code of the message posted 5000 ms after both sides are released in double-hide
     * mode. Any new press removes it.
     */
    private final int hideMessageWhat = 1;

    Handler hideHandler = new RockerHandler(this);

    public RockerControlSuperView(Context context) {
        this(context, null);
    }

    public RockerControlSuperView(Context context,
                                  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RockerControlSuperView(Context context,
                                  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both sticks share these animations; clearAnimation before each start restarts them.
        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(200);
        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(200);
    }


    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Binds the children first, then derives the half boundary and the rest coordinates from the
     * new size.
     */
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        bindChildViews();
        midX = width / 2;
        midY = height / 2;
        quarterX = width / 4;
        threeQuarterX = width * 3 / 4;
    }

    private void bindChildViews() {
        // With no children, or a first child of another type, nothing is bound and onTouchEvent
        // returns false.
        if (getChildCount() <= 0) {
            Log.e("RockerControlSuperView", "getChildCount() <= 0");
            return;
        }

        if (!(getChildAt(0) instanceof RockerControlView)) {
            Log.e("RockerControlSuperView", "getChildAt(0) != JoystickControlView");
            return;
        }

        if (leftControl == null) {
            leftControl = (RockerControlView) getChildAt(0);
        }
        if (rightControl == null) {
            // The second child must also be a RockerControlView; with only one child,
            // getChildAt(1) is null and rightControl stays unbound.
            rightControl = (RockerControlView) getChildAt(1);
        }

        Log.e("RockerControlSuperView", "joyView =" + leftControl+"/"+rightControl);
    }

    public void setLeftJoystickControlView(RockerControlView joystickControlView) {
        this.leftControl = joystickControlView;
    }

    public void setRightJoystickControlView(RockerControlView joystickControlView) {
        this.rightControl = joystickControlView;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture unconsumed until both sticks are bound.
        if (leftControl == null || rightControl == null) {
            return false;
        }

        try {

            Log.e("RockerControlSuperView", "ACTION:" + (event.getAction() & MotionEvent.ACTION_MASK) + "-- x = " + event.getX() + " y = " + event.getY() + "; index:" + event.getActionIndex() + "; indexId:" + event.getPointerId(event.getActionIndex()));
            // Masking strips the pointer index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
            // match their cases.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    int pointerIndexDown = event.getActionIndex();
                    // x greater than midX goes right, otherwise left: with width 1000, x=500 goes
                    // left. A press in a half whose side is already held places nothing.
                    if (event.getX(pointerIndexDown) > midX && rightPointerId == -1) {
                        rightPointerId = event.getPointerId(pointerIndexDown);
                        // Centers the stick on the finger. With a 200x200 stick, a finger at
                        // (800,300) gives (700,200). A finger at x=990 gives 890, and clamping
                        // then pulls it back to 1000-200=800.
                        rightX = event.getX(pointerIndexDown) - rightControl.getWidth() / 2;
                        rightY = event.getY(pointerIndexDown) - rightControl.getHeight() / 2;


                        if (clampEnabled) {
                            // The right stick's left edge may not cross into the left half.
                            if (rightX < midX) {
                                rightX = midX;
                            }
                            if (rightY < 0) {
                                rightY = 0;
                            }
                            if (rightX + rightControl.getWidth() > getWidth()) {
                                rightX = getWidth() - rightControl.getWidth();
                            }
                            if (rightY + rightControl.getHeight() > getHeight()) {
                                rightY = getHeight() - rightControl.getHeight();
                            }
                        }

                        rightControl.setX(rightX);
                        rightControl.setY(rightY);

                        if (animateFade) {
                            rightControl.clearAnimation();
                            rightControl.startAnimation(showAnimation);
                            rightControl.setVisibility(View.VISIBLE);
                        }
                        Log.i("RockerControlSuperView", "rightIndex:" + rightPointerId);

                        // After placing, the stick gets a RockerEvent with type 0 and its own
                        // getCenterX/getCenterY.
                        rightControl.onRockerEvent(new RockerEvent(0, rightControl.getCenterX(), rightControl.getCenterY()));
                    } else if (event.getX(pointerIndexDown) <= midX && leftPointerId == -1) {
                        leftPointerId = event.getPointerId(pointerIndexDown);
                        leftX = event.getX(pointerIndexDown) - leftControl.getWidth() / 2;
                        leftY = event.getY(pointerIndexDown) - leftControl.getHeight() / 2;

                        if (clampEnabled) {
                            if (leftX < 0) {
                                leftX = 0;
                            }
                            if (leftY < 0) {
                                leftY = 0;
                            }

                            // The left stick's right edge may not pass midX.
                            if (leftX + leftControl.getWidth() > midX) {
                                leftX = midX - leftControl.getWidth();
                            }
                            if (leftY + leftControl.getHeight() > getHeight()) {
                                leftY = getHeight() - leftControl.getHeight();
                            }
                        }

                        leftControl.setX(leftX);
                        leftControl.setY(leftY);
                        if (animateFade) {
                            leftControl.clearAnimation();
                            leftControl.startAnimation(showAnimation);
                            leftControl.setVisibility(View.VISIBLE);
                        }
                        Log.i("RockerControlSuperView", "leftIndex:" + leftPointerId);

                        leftControl.onRockerEvent(new RockerEvent(0, leftControl.getCenterX(), leftControl.getCenterY()));
                    }
                    // Any press cancels a pending delayed message.
                    if (hideHandler.hasMessages(hideMessageWhat)) {
                        hideHandler.removeMessages(hideMessageWhat);
                    }

                    // In double-hide mode, both sticks are shown, and controlsShown set to true,
                    // only once both sides hold a pointer.
                    if (!controlsShown && doubleHideMode && leftPointerId != -1 && rightPointerId != -1) {
                        leftControl.clearAnimation();
                        leftControl.startAnimation(showAnimation);
                        leftControl.setVisibility(View.VISIBLE);
                        rightControl.clearAnimation();
                        rightControl.startAnimation(showAnimation);
                        rightControl.setVisibility(View.VISIBLE);
                        controlsShown = true;
                    }

                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // The id of the pointer that went up. With ACTION_UP this is the last
                    // remaining pointer.
                    int pointerIdUp = event.getPointerId(event.getActionIndex());
                    // A cancel ends every pointer, so it releases both sticks that are held.
                    boolean cancelled = event.getActionMasked() == MotionEvent.ACTION_CANCEL;
                    // && binds tighter than ||: the side is released if the ids match, or if this
                    // is a cancel and the side is held.
                    if (pointerIdUp == leftPointerId || cancelled && leftPointerId != -1) {
                        // Rest position: the stick is moved by its getCenterX/getCenterY so that
                        // it sits at quarter width and mid height.
                        leftX = quarterX - leftControl.getCenterX();
                        leftY = midY - leftControl.getCenterY();
                        leftControl.setX(leftX);
                        leftControl.setY(leftY);
                        // After moving back, the stick gets a RockerEvent with type 1 and zero
                        // offsets.
                        leftControl.onRockerEvent(new RockerEvent(1, 0.0f, 0.0f));
                        if (animateFade) {
                            leftControl.clearAnimation();
                            leftControl.startAnimation(hideAnimation);
                            leftControl.setVisibility(View.INVISIBLE);
                        }
                        leftPointerId = -1;
                    }
                    if (pointerIdUp == rightPointerId || cancelled && rightPointerId != -1) {
                        rightX = threeQuarterX - rightControl.getCenterX();
                        rightY = midY - rightControl.getCenterY();
                        rightControl.setX(rightX);
                        rightControl.setY(rightY);
                        rightControl.onRockerEvent(new RockerEvent(1, 0.0f, 0.0f));
                        if (animateFade) {
                            rightControl.clearAnimation();
                            rightControl.startAnimation(hideAnimation);
                            rightControl.setVisibility(INVISIBLE);
                        }
                        rightPointerId = -1;
                    }
                    // Once both sides are free in double-hide mode, the message is posted with a
                    // 5000 ms delay. controlsShown is not reset here.
                    if (doubleHideMode && leftPointerId == -1 && rightPointerId == -1) {
                        hideHandler.sendEmptyMessageDelayed(hideMessageWhat, 5000);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.e("RockerControlSuperView","ACTION_MOVE "+doubleHideMode+" ; "+controlsShown);
                    // In double-hide mode, moves are ignored until both sticks have been shown.
                    if (doubleHideMode && !controlsShown) {
                        break;
                    }

                    // ACTION_MOVE carries every pointer, so each is matched by id. Its offset is
                    // taken from the stick's top-left x and y; both are in this layout's
                    // coordinates.
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        try {
                            if (event.getPointerId(i) == leftPointerId) {
                                float leftRawX = leftControl.getX();
                                float leftRawY = leftControl.getY();
                                leftControl.onRockerEvent(new RockerEvent(2, event.getX(i) - leftRawX, event.getY(i) - leftRawY));
                            } else if (event.getPointerId(i) == rightPointerId) {
                                float rightRawX = rightControl.getX();
                                float rightRawY = rightControl.getY();
                                Log.e("RockerControlSuperView", "ACTION_DOWN -- x = " + event.getX() + " y = " + event.getY());
                                rightControl.onRockerEvent(new RockerEvent(2, event.getX(i) - rightRawX, event.getY(i) - rightRawY));
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    break;
            }
        } catch (IllegalArgumentException e) { // catch a failure from using event.getX()
            e.printStackTrace();
        }
        // Consumes every event once both sticks are bound.
        return true;
    }

    /**
     * Both sticks must be bound before this is called. It resets controlsShown, so both sticks
     * must be pressed again.
     */
    public void setDoubleHideMode(boolean doubleHideMode) {
        this.doubleHideMode = doubleHideMode;
        controlsShown = false;
        // Turning the mode off shows both sticks at once.
        if (doubleHideMode) {
            leftControl.setVisibility(View.INVISIBLE);
            rightControl.setVisibility(View.INVISIBLE);
        } else {
            leftControl.setVisibility(View.VISIBLE);
            rightControl.setVisibility(View.VISIBLE);
        }
    }
}
