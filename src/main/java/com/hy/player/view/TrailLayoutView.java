/*
 * Records a finger path and flies it piece by piece. Touches build points, keeping only points at
 * least 20 pixels from the last one. play() starts a TrailAnimationThread on this view, while
 * touches are consumed and ignored so the path stays fixed. Messages to handler reach
 * handleMessage on the main thread: what 2 hands the Listener the current segment's dx, dy and
 * duration, and what 3 reports the end. currentSegment must therefore be filled in before a 2 is
 * sent. onDraw draws the path in yellow and a red dot at the segment's end while playing; stop()
 * only clears the flag.
 */
package com.hy.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A path drawn by finger for the aircraft to fly. play() walks it on a TrailAnimationThread: each
 * segment (message 2) and the end (message 3) reach the Listener on the main thread.
 */
public class TrailLayoutView extends View implements Handler.Callback {
    final List<Point> points = new ArrayList<>();
    /**
     * Volatile so a change made on one thread is seen on another; play() sets it and stop() clears
     * it.
     */
    volatile boolean playing;
    int segmentDuration;
    final Segment currentSegment = new Segment();
    /**
     * Bound to the main looper, so handleMessage, its Listener calls and invalidate run on the UI
     * thread whatever thread sends.
     */
    final Handler handler = new Handler(Looper.getMainLooper(), this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Listener listener;

    public TrailLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** True when a path of two points or more is there to fly. */
    public boolean play() {
        // A second play() while walking, or a path of 0 or 1 points (a tap with no move), returns
        // false and starts nothing.
        if (playing || points.size() < 2) {
            return false;
        }
        playing = true;
        new TrailAnimationThread(this).start();
        return true;
    }

    public void stop() {
        playing = false;
    }

    /**
     * Sum of the straight pieces: points (0,0), (30,40), (30,100) give 50 + 60 = 110.
     */
    float getTotalLength() {
        float length = 0;
        for (int i = 1; i < points.size(); i++) {
            length += getDistance(points.get(i - 1).x, points.get(i - 1).y, points.get(i).x, points.get(i).y);
        }
        return length;
    }

    float getDistance(int startX, int startY, int endX, int endY) {
        return (float) Math.hypot(endX - startX, endY - startY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (playing) {
            return true;
        }
        // Coordinates are cut to whole pixels.
        Point point = new Point((int) event.getX(), (int) event.getY());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch throws away the old path.
            points.clear();
            points.add(point);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Point last = points.get(points.size() - 1);
            // A move from (0,0) to (12,16) is exactly 20 and kept; anything shorter is dropped, so
            // each piece is at least 20 long.
            if (getDistance(last.x, last.y, point.x, point.y) >= 20) {
                points.add(point);
            }
        }
        invalidate();
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (listener != null && msg.what == 2) {
            // dx and dy are end minus start in screen pixels, and y grows downward, so a piece up
            // the screen gives a negative dy.
            listener.onSegment(currentSegment.end.x - currentSegment.start.x, currentSegment.end.y - currentSegment.start.y, currentSegment.duration);
        } else if (listener != null && msg.what == 3) {
            listener.onTrailEnd();
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.YELLOW);
        for (int i = 1; i < points.size(); i++) {
            canvas.drawLine(points.get(i - 1).x, points.get(i - 1).y, points.get(i).x, points.get(i).y, paint);
        }
        // end stays null until the first segment is set, so no dot is drawn before then.
        if (playing && currentSegment.end != null) {
            paint.setColor(Color.RED);
            canvas.drawCircle(currentSegment.end.x, currentSegment.end.y, 16, paint);
        }
    }

    /** The segment being flown. */
    static class Segment {
        Point start, end;
        int duration;
    }

    public interface Listener {
        void onSegment(int dx, int dy, int duration);

        void onTrailEnd();
    }
}
