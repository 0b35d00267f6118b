package com.hy.player.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A line of tips that shows for three seconds, then hides.
 */
public class TipsView extends AppCompatTextView implements Runnable {

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showText(String text) {
        setText(text);
        show();
    }

    public void show() {
        setVisibility(VISIBLE);
        removeCallbacks(this);
        postDelayed(this, 3000);
    }

    /** Hides the tips when their time is up. */
    @Override
    public void run() {
        setVisibility(GONE);
    }
}
