/*
 * A slide-to-unlock control: a round knob is dragged along a rounded track, left to right when
 * direction is 1 and right to left when it is 0. State 0 is the start position, 2 is dragging, and
 * 1 is unlocked. onMeasure sizes the view and places the knob for the current state, and
 * onTouchEvent moves the knob under the finger. On release the knob animates to the far end
 * (unlock) or back to the start. setState forwards changes to an OnStateChangeListener but
 * suppresses repeats of the last settled state.
 */
package com.hy.player.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.hy.p.R;

public class SlideUnlockView extends View {

    private int circleColor; // 滑块的背景颜色
    private int backgroundColor; // 控件背景颜色
    private Paint circlePaint;
    private TextPaint textPaint; // 文字画笔
    private Paint backgroundPaint;
    private TextPaint hintPaint; // 提示退出掉的画笔

    /**
     * 1 slides left to right and 0 slides right to left; XML values outside 0..1 keep the default
     * 1.
     */
    private int direction = 1; // 方向
    private Context context;

    private RectF backgroundRect;
    private RectF fillRect; // 填充背景

    /**
     * onMeasure places the knob from this value, so a state set before layout decides the knob's
     * starting position.
     */
    private int state = 0; // 0 左试滑动解锁开启，1：解锁成功，2：正在滑动

    /**
     * Half the view height, set in onMeasure; the knob's diameter equals the view height.
     */
    private int radius = 0; // 半径
    private int circleX = 0; // 圆圈x坐标
    private int circleY = 0; // 圆心y坐标
    private int viewWidth; // 控件的宽度
    private int viewHeight; // 控件高度
    /**
     * Area that accepts an ACTION_DOWN as grabbing the knob; onMeasure and setCircleX keep it as
     * the square around the knob.
     */
    private Rect touchRect;

    private String text = ""; // 文字
    private int textY = 0;   // 文字的y坐标
    private int textColor; // 文字的颜色
    private float textSize; // 文字的大小

    private String hintText = ""; // 提示退出图标
    private int iconX = 0; // 退出图标x坐标
    private int iconY = 0; // 退出图标y坐标

    private Bitmap backgroundBitmap; // 背景图片
    private Bitmap iconBitmap; // 关闭图标

    /**
     * When true, onDraw paints the track from its start edge up to the knob.
     */
    private boolean fillEnabled = true; // 是否需要填充背景
    /**
     * When true, measurement and touch handling are logged.
     */
    private boolean debug = false; // 调试标志

    private OnStateChangeListener stateChangeListener;
    private ValueAnimator slideAnimator;
    /**
     * True only while the current gesture began inside touchRect; ACTION_MOVE ignores any other
     * gesture.
     */
    private boolean touching = false;
    /**
     * The last state other than 2. setState uses it to avoid reporting the same settled state
     * twice, and ACTION_CANCEL returns to it.
     */
    private int lastState = 0;

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     */
    public SlideUnlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        if (attrs != null) {
            // 读取自定义属性
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.SlideUnlockView);
            // Attributes are read by index into the styleable array, and each default applies when
            // its attribute is absent.
            circleColor = typedArray.getColor(0, Color.WHITE);
            backgroundColor = typedArray.getColor(4, Color.WHITE);
            textColor = typedArray.getColor(6, Color.BLACK);
            if (typedArray.hasValue(5)) {
                text = typedArray.getString(5);
            }
            textSize = typedArray.getDimension(7, spToPx(16));

            int backgroundBitmapId = typedArray.getResourceId(3, 0);
            if (backgroundBitmapId != 0) {
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), backgroundBitmapId);
            }
            int iconId = typedArray.getResourceId(2, 0);
            if (iconId != 0) {
                iconBitmap = BitmapFactory.decodeResource(getResources(), iconId);
            }

            int initState = typedArray.getInteger(8, 0);
            // An initial state outside 0..2 keeps the default 0.
            if (initState >= 0 && initState <= 2) {
                state = initState;
            }

            int direc = typedArray.getInt(1, 1);
            if (direc >= 0 && direc <= 1) {
                direction = direc;
            }

            // 回收资源
            typedArray.recycle();
        }

        // Paints are built after the attributes are read because they take their colors and text
        // size from them.
        initPaints();
    }

    /**
     * 构造函数
     *
     * @param context
     */
    public SlideUnlockView(Context context) {
        // With no attributes, every default applies and no bitmaps are loaded.
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     */
    public SlideUnlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化Paint
     */
    private void initPaints() {
        // 圆圈的画笔
        circlePaint = new Paint();
        circlePaint.setColor(circleColor);
        circlePaint.setAntiAlias(true);

        // 文字画笔
        textPaint = new TextPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);

        // 设置背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);

        // 设置退出图标画笔
        hintPaint = new TextPaint();
        hintPaint.setColor(Color.WHITE);
        hintPaint.setAntiAlias(true);
        hintPaint.setTextSize(spToPx(20));
        hintPaint.setTextAlign(Paint.Align.CENTER);

        touchRect = new Rect();
        backgroundRect = new RectF();
        fillRect = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (backgroundBitmap != null) {
            // 如果背景图片不为空，则使用背景图片宽高
            viewWidth = backgroundBitmap.getWidth();
            viewHeight = backgroundBitmap.getHeight();
        } else {
            // 测量View的宽度
            viewWidth = measureWidth(widthMeasureSpec);
            // 测量View的高度
            viewHeight = measureHeight(heightMeasureSpec);
        }

        setMeasuredDimension(viewWidth, viewHeight);

        if (debug) {
            Log.e("SlideUnlockView", "width = " + viewWidth);
            Log.e("SlideUnlockView", "height = " + viewHeight);
        }

        // 半径是高度的1/2
        radius = viewHeight >> 1;

        // Example with direction 1, width 500 and height 100: radius is 50. State 1 puts the knob
        // at x 450 with touchRect 400..500; states 0 and 2 put it at x 50 with touchRect 0..100.
        switch (state) {
            case 1:
                // 状态为1时，滑块位于解锁终点
                if (direction == 1) {
                    circleX = viewWidth - radius;
                    circleY = radius;
                    touchRect.set(viewWidth - viewHeight, 0, viewWidth, viewHeight);
                } else {
                    circleX = radius;
                    circleY = radius;
                    touchRect.set(0, 0, viewHeight, viewHeight);
                }
                break;
            case 0:
            // State 2 is laid out like state 0, so a measure pass during a drag puts the knob back
            // at the start.
            case 2:
                if (direction == 1) {
                    circleX = radius;
                    circleY = radius;
                    touchRect.set(0, 0, viewHeight, viewHeight);
                } else {
                    circleX = viewWidth - radius;
                    circleY = radius;
                    touchRect.set(viewWidth - viewHeight, 0, viewWidth, viewHeight);
                }
                break;
        }
        backgroundRect.set(0, 0, viewWidth, viewHeight);

        // 更新文字画笔布局（为了居中）
        updateTextLayout();
    }

    /**
     * 测量View的高度
     *
     * @param heightMeasureSpec
     * @return
     */
    private int measureHeight(int heightMeasureSpec) {
        // Defaults to 50 dp. EXACTLY uses the spec size, and AT_MOST caps the default at it; for
        // example, AT_MOST 40 px against 150 px (50 dp at density 3) gives 40.
        int result = dpToPx(50);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:  // 最大值模式
                result = Math.min(result, specSize);
                break;
            case MeasureSpec.UNSPECIFIED: // 不确定模式，按照内容的大小来设置
                String s = "";
                float textWidth = circlePaint.measureText(s);
                result = Math.max(result, (int) textWidth + getPaddingTop() + getPaddingBottom());
                break;
        }
        return result;
    }

    /**
     * 测量View的宽度
     *
     * @param widthMeasureSpec
     * @return
     */
    private int measureWidth(int widthMeasureSpec) {
        // Defaults to 250 dp, with the same EXACTLY and AT_MOST rules as measureHeight.
        int result = dpToPx(250);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (MeasureSpec.getMode(widthMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:  // 最大值模式
                result = Math.min(result, specSize);
                break;
            case MeasureSpec.UNSPECIFIED: // 不确定模式，按照内容的大小来设置
                String s = "";
                float textWidth = circlePaint.measureText(s);
                result = Math.max(result, (int) textWidth + getPaddingLeft() + getPaddingRight());
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 背景画为透明
        canvas.drawColor(Color.parseColor("#00000000"));
        if (backgroundBitmap != null) {
            // 绘制背景图片
            canvas.drawBitmap(backgroundBitmap, 0, 0, circlePaint);
        } else {
            // 绘制背景
            canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint);
        }
        // 绘制文字
        canvas.drawText(text, (viewWidth * 2) / 3, textY, textPaint);

        // The icon is centered on the knob position at the far end of the track; without a bitmap,
        // hintText is drawn at that point instead.
        if (iconBitmap != null) {
            // 绘制退出图标
            canvas.drawBitmap(iconBitmap, iconX, iconY, hintPaint);
        } else {
            canvas.drawText(hintText, iconX, iconY, hintPaint);
        }

        // 如果需要填充背景
        if (fillEnabled) {
            // The fill appears only once the knob has moved a full diameter from its start edge,
            // and it spans from that edge to the knob's far side. For example, with radius 50 and
            // direction 1 it appears at circleX 100 and covers 0..150. The knob is drawn
            // afterwards, on top.
            if (direction == 1 && circleX >= radius << 1) {
                fillRect.set(0, 0, circleX + radius, viewHeight);
                canvas.drawRoundRect(fillRect, radius, radius, backgroundPaint);
            } else if (direction == 0 && viewWidth - circleX >= radius << 1) {
                fillRect.set(circleX - radius, 0, viewWidth, viewHeight);
                canvas.drawRoundRect(fillRect, radius, radius, backgroundPaint);
            }
        }
        // 绘制圆形
        canvas.drawCircle(circleX, circleY, radius, circlePaint);
    }

    /**
     * 更新文字位置让其在控件中央
     */
    private void updateTextLayout() {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
        // The baseline is half the height minus the average of the top and bottom metrics, which
        // centers the glyph box vertically; height 100, top -40 and bottom 10 give 50 + 20 - 5 =
        // 65.
        textY = (int) (((viewHeight >> 1) - top / 2 - bottom / 2));


        if (iconBitmap != null) {
            // Horizontally centered on the knob's position at the far end of the track.
            iconX = direction == 1 ? viewWidth - radius : radius;
            iconX -= iconBitmap.getWidth() >> 1;
            // Shift binds looser than minus, so this is (height - icon height) / 2, which centers
            // the icon vertically; 100 and 40 give 30.
            iconY = viewHeight - iconBitmap.getHeight() >> 1;
        } else {
            iconX = direction == 1 ? viewWidth - radius : radius;
            Paint.FontMetrics fontMetrics1 = textPaint.getFontMetrics();
            iconY = (int) ((viewHeight >> 1) - fontMetrics1.top / 2 - fontMetrics1.bottom / 2);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 判断点是否在圆内
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The press is tested against the knob's square touchRect.
                if (touchRect.contains(x, y)) {
                    if (debug) {
                        Log.e("SlideUnlockView", "焦点落在圆内");
                    }
                    touching = true;
                } else {
                    if (debug) {
                        Log.e("SlideUnlockView", "焦点落在圆外");
                    }
                    touching = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // This runs even when the gesture never grabbed the knob, and it settles the knob
                // by its current position. Example: width 500, radius 50 and 10 dp = 30 px; in
                // direction 1 the knob unlocks only when circleX > 420.
                touching = false;
                // 判断滑块是否已接近终点
                if (direction == 1) {
                    // 从左向右
                    if (circleX > viewWidth - radius - dpToPx(10)) {
                        // 解锁成功
                        setState(1);
                        animateCircleTo(circleX, viewWidth - radius);
                    } else {
                        // 回归到初始位置
                        setState(0);
                        animateCircleTo(circleX, radius);
                    }
                } else {
                    // 从右向左
                    if (circleX < radius + dpToPx(10)) {
                        // 解锁成功
                        setState(1);
                        animateCircleTo(circleX, radius);
                    } else {
                        // 回归到初始位置
                        setState(0);
                        animateCircleTo(circleX, viewWidth - radius);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (debug) {
                    Log.e("SlideUnlockView", "ACTION_MOVE");
                }
                // 如果按下时落在滑块内
                if (touching) {
                    if (debug) {
                        Log.e("SlideUnlockView", "正在滑动");
                    }
                    // 将焦点设置为圆的中心
                    int touchX = (int) event.getX();
                    // Clamped so the knob stays entirely inside the track.
                    if (touchX < radius) {
                        touchX = radius;
                    }
                    if (touchX > viewWidth - radius) {
                        touchX = viewWidth - radius;
                    }
                    setCircleX(touchX);
                    // Called on every move, but the listener hears 2 only on the first move,
                    // because state is already 2 afterwards.
                    setState(2);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag unlocks nothing: the circle springs back to the last settled
                // state's end, and that state is not reported again.
                touching = false;
                setState(lastState);
                // The equality picks the right edge for an unlocked left-to-right slider and for
                // the start of a right-to-left one; every other case uses the left edge.
                animateCircleTo(circleX, (lastState == 1) == (direction == 1) ? viewWidth - radius : radius);
                break;
        }
        // Returning true consumes every event, including presses that miss the knob, so later
        // events of the gesture keep arriving here.
        return true;
    }


    private void animateCircleTo(int from, int to) {
        // A running slide is cancelled first so that two animators never drive circleX at once.
        if (slideAnimator != null) {
            slideAnimator.cancel();
            slideAnimator = null;
        }

        slideAnimator = new ValueAnimator();
        slideAnimator.setIntValues(from, to);
        // Over 200 ms, each frame goes through SlideUnlockPositionListener into setCircleX.
        slideAnimator.setDuration(200);
        slideAnimator.addUpdateListener(new SlideUnlockPositionListener(this));
        slideAnimator.start();
    }

    /**
     * 设置圆圈的x坐标
     *
     * @param touchX
     */
    final void setCircleX(int touchX) {
        this.circleX = touchX;
        // touchRect follows the knob so that a later press can grab it at its new position.
        touchRect.set(circleX - radius, 0, circleX + radius, viewHeight);
        // 重绘控件
        invalidate();
    }

    /**
     * 改变控件状态
     *
     * @param newState
     */
    private void setState(int newState) {
        if (stateChangeListener != null) {
            // A change is reported only when the new state differs from both the current state and
            // the last settled state. For example, 0 → 2 → 0 (returning without unlocking) reports
            // 2 but not the final 0, while 0 → 2 → 1 reports 2 and 1.
            if (newState != state && lastState != newState) {
                stateChangeListener.onStateChanged(newState);
            }
        }
        // 2 is transient and never becomes lastState.
        if (newState != 2) {
            lastState = newState;
        }
        state = newState;
    }

    /**
     * 设置状态变化监听回调
     *
     * @param listenter
     */
    public void setStateChangeListenter(OnStateChangeListener listenter) {
        this.stateChangeListener = listenter;
    }

    /**
     * 得到状态变化的监听回调
     *
     * @return
     */
    public OnStateChangeListener getStateChangeListenter() {
        return this.stateChangeListener;
    }

    public int spToPx(float sp) {
        // Rounds to the nearest pixel; 16 sp at a scaledDensity of 2.0 gives 32.
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5F);
    }

    public int dpToPx(float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; 50 dp at a density of 1.5 gives 75.
        return (int) (dp * scale + 0.5F);
    }


    /**
     * 设置提示文字
     *
     * @param text
     */
    public void setTextString(String text) {
        // Only redraws: the label keeps the same center point and baseline.
        this.text = text;
        invalidate();
    }

    public interface OnStateChangeListener {
        /**
         * 状态改变的方法
         * @param newState  0 左试滑动解锁开启，1：解锁成功，2：正在滑动
         *
         */
        void onStateChanged(int newState);
    }
}
