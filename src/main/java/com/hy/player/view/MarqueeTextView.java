package com.hy.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that, when wider than the view, scrolls through it from the right edge out at
 * the left (60 px a second), a second's pause before each pass, again and again.
 */
public class MarqueeTextView extends AppCompatTextView {
    static final int SPEED = 60;
    final Scroller scroller;
    int currentScrollX;
    boolean paused = true;
    private MarqueeScrollTask pass;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        scroller = new Scroller(context, new LinearInterpolator());
        setScroller(scroller);
    }

    /** Starts the passes when the text is wider than the view; else shows it still. */
    public void startScroll() {
        removeCallbacks(pass);
        int textWidth = (int) getPaint().measureText(getText().toString());
        int room = getWidth() - getPaddingLeft() - getPaddingRight();
        scroller.abortAnimation();
        if (room <= 0 || textWidth <= room) {
            paused = true;
            scrollTo(0, 0);
            return;
        }
        currentScrollX = -room;
        scrollTo(currentScrollX, 0);
        int distance = textWidth + room;
        pass = new MarqueeScrollTask(this, distance, distance * 1000 / SPEED);
        postDelayed(pass, 1000);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (scroller != null) {
            startScroll();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        startScroll();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (!paused && scroller.isFinished()) {
            // one pass over: the next one
            paused = true;
            startScroll();
        }
    }
}
