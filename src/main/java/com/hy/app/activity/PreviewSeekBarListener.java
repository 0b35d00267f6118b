/*
 * Handles touches on the preview's segmented seek bar: pressing down removes pending handler
 * message 0, and releasing either seeks within the segment now playing or switches playback to the
 * touched segment.
 */
package com.hy.app.activity;

import android.util.Log;

import com.hy.p.R;
import com.hy.player.view.PreviewSeekBar;

class PreviewSeekBarListener implements PreviewSeekBar.PreviewSeekBarListener {
  final PreviewActivity activity;

  PreviewSeekBarListener(PreviewActivity activity) { this.activity = activity; }

  @Override public void onTouchDown(int index, float progress) {
    activity.handler.removeMessages(0);
  }

  @Override
  public void onTouchUp(int index, float progress) {
    if (PreviewActivity.DEBUG) {
      Log.w("PreviewActivity", "mediaPlayer onSeekBarStop:" + index + " " + progress);
    }

    // Same segment: seek the running player to the released progress, resume and re-post message
    // 0. Other segment: record the new index, then playSegment loads that gallery entry's path
    // starting at progress.
    if (activity.currentIndex == index) {
      activity.mediaPlayer.seekTo((int) progress);
      activity.mediaPlayer.start();
      activity.handler.sendEmptyMessage(0);
      activity.controlImg.setImageResource(R.drawable.yulan_stop);
    } else {
      activity.currentIndex = index;
      activity.playSegment(activity.galleryInfos.get(index).getPath(), (int) progress);
    }
  }
}
