/*
 * Background thread that plays a trail along the view's points. The total time is 600 ms per
 * segment, split among the segments in proportion to each segment's length over getTotalLength.
 * For each segment it stores the start, end and duration in the view's currentSegment, posts
 * message 2 to the view's handler, and sleeps for that duration. When all points are done, or when
 * playing turns false, it clears playing and posts message 3.
 */
package com.hy.player.view;

import android.graphics.Point;
import android.os.Message;

class TrailAnimationThread extends Thread {

    final TrailLayoutView view;

    TrailAnimationThread(TrailLayoutView trailLayoutView) {
        view = trailLayoutView;
    }

    @Override
    public void run() {
        int i;
        float totalLength = view.getTotalLength();
        int duration = 0;
        if (view.points.size() > 0) {
            duration = 600 * (view.points.size() - 1);
        }
        int totalDuration = duration;
        for (i = 0; i < view.points.size(); ++i) {
            // Checked before each point, so clearing playing stops playback only after the current
            // sleep ends.
            if (!view.playing) {
                break;
            }
            // Point 0 has no earlier point to form a segment with.
            if (i <= 0) {
                continue;
            }
            Point start = new Point(view.points.get(i - 1).x, view.points.get(i - 1).y);
            Point end = new Point(view.points.get(i).x, view.points.get(i).y);
            float segmentLength = view.getDistance(start.x, start.y, end.x, end.y);
            // 按线段长度占总长度的比例分配时长
            view.segmentDuration = (int) ((int) segmentLength / totalLength * totalDuration);
            view.currentSegment.start = start;
            view.currentSegment.end = end;
            view.currentSegment.duration = view.segmentDuration;
            Message message = view.handler.obtainMessage();
            message.what = 2;
            view.handler.sendMessage(message);
            try {
                Thread.sleep(view.segmentDuration);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        view.playing = false;
        view.handler.sendEmptyMessage(3);
    }

}
