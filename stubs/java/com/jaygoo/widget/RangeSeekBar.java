// Stand-in for com.jaygoo.widget.RangeSeekBar (not served by Maven Central): a horizontal bar with one
// thumb (the left value; the right value stays at the maximum), dragged by touch, reporting to an
// OnRangeChangedListener. Only the members the app calls.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0, max = 100, value = 0;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Any min and max are accepted here, even a max not above min, which the library's setRange
     * rejects with an IllegalArgumentException.
     */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setProgress(value);
    }

    public void setProgress(float value) {
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, this.value, max, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || getWidth() <= getHeight()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) listener.a(this, true);
        float radius = getHeight() / 2f;
        float fraction = (event.getX() - radius) / (getWidth() - 2 * radius);
        value = min + (max - min) * Math.max(0, Math.min(1, fraction));
        invalidate();
        listener.onRangeChanged(this, value, max, true);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) listener.b(this, true);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        float x = radius + (getWidth() - 2 * radius) * (value - min) / (max - min);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(radius / 3);
        canvas.drawLine(radius, radius, getWidth() - radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, radius, radius, paint);
    }
}
