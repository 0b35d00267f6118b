package com.hy.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.hy.p.R;
import com.hy.p.musicvideo.PlaybackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The music video's storyboard: a segment per clip, its width after the clip's duration (ms), the
 * segment played so far in one colour, the rest in another. A finger on it tells the
 * PlaybackListener the segment and the time under it (from the storyboard's start): onProgress as
 * it moves, onBuffer where it is lifted.
 */
public class MVStoryboardBar extends View {
    final Handler handler = new StoryboardBarHandler(this);
    final List<Float> durations = new ArrayList<>();
    int currentIndex = 0;
    /** Time into the current segment. */
    float offset = 0;
    private PlaybackListener listener;
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MVStoryboardBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        playedPaint.setColor(getResources().getColor(R.color.preview_touch));
        restPaint.setColor(getResources().getColor(R.color.preview_normal));
        thumbPaint.setColor(getResources().getColor(R.color.preview_no_pass));
    }

    public void setDurations(List<Float> segmentDurations) {
        durations.clear();
        durations.addAll(segmentDurations);
        currentIndex = 0;
        offset = 0;
        invalidate();
    }

    public void setPlaybackListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setSegmentProgress(int segmentIndex, float progress) {
        currentIndex = segmentIndex;
        offset = progress;
        invalidate();
    }

    /** Shows the time (ms from the start); past the end it shows the end. */
    public void setTime(float time) {
        for (int i = 0; i < durations.size(); i++) {
            if (time < durations.get(i) || i == durations.size() - 1) {
                setSegmentProgress(i, Math.min(time, durations.get(i)));
                return;
            }
            time -= durations.get(i);
        }
    }

    /** The time (ms from the start) at the current segment's offset. */
    public float getTime() {
        float time = offset;
        for (int i = 0; i < currentIndex; i++) {
            time += durations.get(i);
        }
        return time;
    }

    private float total() {
        float total = 0;
        for (float duration : durations) {
            total += duration;
        }
        return total;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (durations.isEmpty() || getWidth() == 0) {
            return false;
        }
        float x = Math.max(0, Math.min(event.getX(), getWidth() - 1));
        setTime(x / getWidth() * total());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!handler.hasMessages(0)) {
                    handler.sendEmptyMessage(0);
                }
                // fall through: down and moves both move the time
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onProgress(currentIndex, getTime());
                }
                break;
            case MotionEvent.ACTION_UP:
                handler.removeMessages(0);
                if (listener != null) {
                    listener.onBuffer(currentIndex, getTime());
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = total(), left = 0, gap = 2 * getResources().getDisplayMetrics().density;
        int top = getHeight() / 3, bottom = getHeight() * 2 / 3;
        for (int i = 0; i < durations.size(); i++) {
            float right = left + durations.get(i) / total * getWidth();
            float split = i < currentIndex ? right : i > currentIndex ? left : left + offset / total * getWidth();
            canvas.drawRect(left, top, split, bottom, playedPaint);
            canvas.drawRect(split, top, right - gap, bottom, restPaint);
            if (i == currentIndex) {
                canvas.drawRect(split - gap, 0, split + gap, getHeight(), thumbPaint);
            }
            left = right;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }
}
