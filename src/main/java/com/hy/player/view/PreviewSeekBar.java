/*
 * A horizontal seek bar split into one segment per gallery item, each segment as wide as its share
 * of the total duration. setDurationPlayer must run before the view is sized, because
 * onSizeChanged calls layoutSegments, which reads durations and fills the parallel lists starts,
 * ends and segmentWidths. Progress is a pixel x position: setSegmentProgress maps a time into it,
 * touches set it directly, and positionToProgress maps it back to time within the current segment
 * for the listener. onDraw and removeSegment both lock on durations.
 */
package com.hy.player.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.hy.p.R;
import com.hy.p.model.GalleryInfo;

import java.util.ArrayList;
import java.util.List;

public class PreviewSeekBar extends View {
    private int width, height;
    private int padding, endOffset, segmentGap;
    private PreviewSeekBarListener listener;
    private Paint touchPaint, noPassPaint, normalPaint;
    /**
     * Set in onSizeChanged to the middle seventh of the height. For example, a height of 70 gives
     * a track from 30 to 40.
     */
    private int trackTop, trackBottom;

    /**
     * An x coordinate in pixels, not a fraction or a time.
     */
    private float progress;
    private float downX, moveX;
    private boolean touching = false;

    private RectF segmentRect;

    private Bitmap touchBitmap, normalBitmap;
    private Rect touchBitmapSrc, normalBitmapSrc;
    private float usableWidth = 0;

    /**
     * Parallel lists indexed by segment. After layoutSegments each has one entry per duration.
     */
    private ArrayList<Float> starts, ends, segmentWidths;
    float offset = 0;
    /**
     * Receives message 0, which is posted on touch down and removed on release, cancel or detach.
     */
    Handler handler = new PreviewSeekBarHandler(this);
    ArrayList<Float> durations;

    public PreviewSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PreviewSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        touchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        touchPaint.setColor(getResources().getColor(R.color.preview_touch));
        touchPaint.setStyle(Paint.Style.FILL);
        touchPaint.setAntiAlias(true);

        noPassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        noPassPaint.setColor(getResources().getColor(R.color.preview_no_pass));
        noPassPaint.setStyle(Paint.Style.FILL);
        noPassPaint.setAntiAlias(true);

        normalPaint=new Paint();
        normalPaint.setColor(getResources().getColor(R.color.preview_normal));
        normalPaint.setAntiAlias(true);
        normalPaint.setStyle(Paint.Style.FILL);

        normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jindutiao_normal);
        normalBitmapSrc = new Rect(0, 0, normalBitmap.getWidth(), normalBitmap.getHeight());

        touchBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jindutiao_touch);
        touchBitmapSrc = new Rect(0, 0, touchBitmap.getWidth(), touchBitmap.getHeight());

        segmentRect = new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = this.getWidth();
        height = this.getHeight();

        trackTop = height * 3 / 7;
        trackBottom = height * 4 / 7;

        // A 1/20-width margin on each side; for example, width 1000 gives 50 pixels.
        padding = width / 20;
        endOffset = width - endOffset;
        // Pixel gap between neighboring segments, read from the x4 dimension resource.
        segmentGap = (int) (getResources().getDimension(R.dimen.x4));

        Log.i("onSizeChanged", "width:" + width + " " + height);
        layoutSegments();
    }

    /**
     * Copies each item's getDuration as a float and recreates starts and ends empty. It neither
     * lays out nor redraws; layoutSegments does that later, from onSizeChanged or removeSegment.
     */
    public void setDurationPlayer(List<GalleryInfo> galleryInfos) {
        durations = new ArrayList<>();
        for (int i = 0; i < galleryInfos.size(); i++) {
            durations.add((float) galleryInfos.get(i).getDuration());
            Log.w("onSizeChanged", "setDurationPlayer:" + durations.get(i));
        }
        starts = new ArrayList<>();
        ends = new ArrayList<>();

    }

    public void setPreviewSeekBarListener(PreviewSeekBarListener listener) {
        this.listener = listener;
    }

    /**
     * Splits the usable width in proportion to duration. Example: width 1000, padding 50, gap 4,
     * durations 10 and 30 give usable 1000-100-4=896. Segment 0 spans 50 to 274 (896*10/40=224),
     * and segment 1 spans 278 to 950 (width 672). With no durations the loop does not run and the
     * lists stay empty.
     */
    public void layoutSegments() {
        float total = 0;
        for (int i = 0; i < durations.size(); i++) {
            total += durations.get(i);
        }
        usableWidth = width - padding * 2 - (durations.size() - 1) * segmentGap;
        // The clone gives segmentWidths its own list instead of sharing durations. It is cleared
        // right after and refilled below.
        segmentWidths = (ArrayList<Float>) (durations.clone());
        starts.clear();
        ends.clear();
        segmentWidths.clear();

        for (int i = 0; i < durations.size(); i++) {
            if (i == 0) {
                // Every layout puts progress back at the left edge of the first segment.
                progress = padding;
                starts.add((float) padding);
                ends.add(usableWidth * durations.get(i) / total + padding);
                segmentWidths.add(usableWidth * durations.get(i) / (total));
            } else {
                // Each later segment starts one gap after the previous end; its width is ends
                // minus starts.
                starts.add(ends.get(i - 1) + segmentGap);
                ends.add(usableWidth * durations.get(i) / total + starts.get(i));
                segmentWidths.add(ends.get(i) - starts.get(i));
            }
            Log.i("onSizeChanged", "width:" + width + " " + height + " start:" + starts.get(i) + " end:" + ends.get(i));
        }

    }

    int currentIndex = 0;

    /**
     * Time to pixels within the segment, in the same units as the durations. Example: segment 1
     * above (start 278, width 672, duration 30) at time 15 gives 278 + 15/30*672 = 614.
     */
    public void setSegmentProgress(int segmentIndex, float currentProgress) {
        currentIndex = segmentIndex;
        progress = starts.get(segmentIndex) + currentProgress / durations.get(segmentIndex) * segmentWidths.get(segmentIndex);
        Log.i("onSizeChanged", "setProgress:" + currentProgress + " progress:" + progress + " " + segmentWidths.get(segmentIndex));
        invalidate();
    }

    /**
     * The inverse of setSegmentProgress for currentIndex: (614-278)*30/672 = 15. A position
     * outside the current segment gives a value below 0 or above its duration.
     */
    public float positionToProgress(float position) {
        return (position - starts.get(currentIndex)) * durations.get(currentIndex) / segmentWidths.get(currentIndex);
    }

    public boolean isTouching() {
        return touching;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i("onSizeChanged", "onTouchEvent :" + event.getAction() + " end:" + event.getX() + " " + event.getY());
        if (durations.isEmpty()) {
            // No segment left to touch, e.g. after the last one was removed.
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Message 0 stays pending only while a finger is down; ACTION_UP or ACTION_CANCEL
                // removes it.
                if (!handler.hasMessages(0)) {
                    handler.sendEmptyMessage(0);
                }
                downX = event.getX();
                touching = true;
                // Changes currentIndex and progress only if the touch lies inside a segment. On a
                // gap or padding the old values stay, and the listener gets the old progress.
                setIndexByTouch(downX);

                if (listener != null) {
                    listener.onTouchDown(currentIndex, positionToProgress(progress));
                }
                break;
            // A cancel (e.g. a parent taking the gesture) ends the touch as a release does.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touching = false;
                if (listener != null) {
                    // Reports the last progress set by the down or by a move.
                    listener.onTouchUp(currentIndex, positionToProgress(progress));
                }
                handler.removeMessages(0);
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                touching = true;
                // Moves update the index and position but notify no listener; only down and up
                // report.
                setIndexByTouch(moveX);

                break;
        }


        // Consumes every event, even with no segments, so this view keeps the whole gesture.
        return true;
    }

    /**
     * Removes the segment's duration and relays out under the durations lock, so onDraw never sees
     * the lists mid-update. The relayout also moves progress back to the first segment's start.
     */
    public void removeSegment(int removeIndex) {
        synchronized (durations) {
            //同步避免线程安全问题
            durations.remove(removeIndex);
            // The current segment removed last, the index goes round to the first, as the
            // activity's does.
            if (currentIndex >= durations.size()) {
                currentIndex = 0;
            }
            layoutSegments();
        }
        invalidate();
    }

    private void setIndexByTouch(float touchX) {
        for (int i = 0; i < ends.size(); i++) {
            // Strict bounds: a touch exactly on a segment edge matches no segment.
            if (touchX > starts.get(i) && touchX < ends.get(i)) {
                currentIndex = i;
                this.progress = touchX;
                break;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (durations) {
            //同步避免线程安全问题
            for (int i = 0; i < starts.size(); i++) {
                segmentRect.top = trackTop;
                segmentRect.bottom = trackBottom;
                // The current segment is split at progress: touchPaint from its start to progress,
                // noPassPaint from progress to its end.
                if (currentIndex == i) {
                    segmentRect.left = starts.get(i);
                    segmentRect.right = progress;
                    canvas.drawRect(segmentRect, touchPaint);

                    segmentRect.left = progress;
                    segmentRect.right = ends.get(i);
                    canvas.drawRect(segmentRect, noPassPaint);
                    if (touching) {
                        // While touching, the thumb is a height-by-height square spanning the full
                        // height. Otherwise it is height/3 wide, in the middle third. For height
                        // 60: 60x60 when touched, 20x20 from y 20 to 40 otherwise.
                        segmentRect.left = progress - height / 2;
                        segmentRect.right = progress + height / 2;
                        segmentRect.top = 0;
                        segmentRect.bottom = height;
                        canvas.drawBitmap(touchBitmap, touchBitmapSrc, segmentRect, touchPaint);
                    } else {

                        segmentRect.left = progress - height / 6;
                        segmentRect.right = progress + height / 6;
                        segmentRect.top = height / 3;
                        segmentRect.bottom = height * 2 / 3;
                        canvas.drawBitmap(normalBitmap, normalBitmapSrc, segmentRect, touchPaint);
                    }
                } else {
                    // Segments other than the current one are filled whole in normalPaint.
                    segmentRect.left = starts.get(i);
                    segmentRect.right = ends.get(i);
                    canvas.drawRect(segmentRect, normalPaint);
                }
            }
        }
    }

    public int getIndexCurrent() {
        return currentIndex;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching recycled the bitmaps; attached again, the view decodes them anew.
        if (normalBitmap == null) {
            normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jindutiao_normal);
            touchBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jindutiao_touch);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Bitmaps are recycled and nulled so onAttachedToWindow knows to decode them again.
        // Clearing the handler stops any pending message from running after detach.
        if (touchBitmap != null && !touchBitmap.isRecycled()) {
            touchBitmap.recycle();
            touchBitmap = null;
        }
        if (normalBitmap != null && !normalBitmap.isRecycled()) {
            normalBitmap.recycle();
            normalBitmap = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Both callbacks receive the segment index and the time from positionToProgress, in duration
     * units.
     */
    public interface PreviewSeekBarListener {
        void onTouchDown(int index, float progress);

        void onTouchUp(int index, float progress);
    }

}
