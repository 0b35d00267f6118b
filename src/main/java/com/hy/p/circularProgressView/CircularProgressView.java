package com.hy.p.circularProgressView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The progress circle, as the music picker shows it while it loads (issue 7 writes the whole view:
 * progress, animations).
 */
public class CircularProgressView extends View {
    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
