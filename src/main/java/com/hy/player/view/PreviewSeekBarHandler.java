/*
 * Handler that runs two self-rescheduling loops on a PreviewSeekBar. Message 0 redraws the bar
 * every 100 ms. Message 1 advances an offset by 5 every 500 ms through the bar's list of segment
 * durations, moves to the next segment when a duration is reached, wraps after the last one, and
 * pushes the segment index and offset to the bar.
 */
package com.hy.player.view;

import android.os.Handler;
import android.os.Message;

class PreviewSeekBarHandler extends Handler {

    final PreviewSeekBar bar;

    PreviewSeekBarHandler(PreviewSeekBar previewSeekBar) {
        bar = previewSeekBar;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                bar.invalidate();
                bar.handler.sendEmptyMessageDelayed(0, 100);
                break;
            case 1:
                bar.offset += 5;
                // Example: with durations [10, 20], the offset goes 5, then 10; at 10 it resets to
                // 0 and the index moves to 1.
                if (bar.offset >= bar.durations.get(bar.currentIndex)) {
                    bar.offset = 0;
                    bar.currentIndex++;
                    if (bar.currentIndex == bar.durations.size()) {
                        bar.currentIndex = 0;
                    }
                }

                bar.setSegmentProgress(bar.currentIndex, bar.offset);
                bar.invalidate();
                bar.handler.sendEmptyMessageDelayed(1, 500);
                break;
        }
    }

}
