/*
 * Runs when the preview's media player has prepared: it seeks to the position stored at
 * construction, starts playback, posts handler message 0, refreshes the time display and sets the
 * activity's prepared flag.
 */
package com.hy.app.activity;

import android.media.MediaPlayer;

class PreviewPreparedListener implements MediaPlayer.OnPreparedListener {
  final PreviewActivity activity;
  final int seekPosition;
  PreviewPreparedListener(PreviewActivity activity, int seekPosition) { this.activity = activity; this.seekPosition = seekPosition; }

  @Override
  public void onPrepared(MediaPlayer mediaPlayer) {
    activity.mediaPlayer.seekTo(seekPosition);

    activity.mediaPlayer.start();
    // Message 0 is posted only when none is already queued, so a second prepare does not put a
    // duplicate message 0 on the handler.
    if (!activity.handler.hasMessages(0)) {
      activity.handler.sendEmptyMessage(0);
    }
    // MediaPlayer reports milliseconds, so integer division by 1000 gives whole seconds; for
    // example, a position of 125400 ms becomes 125.
    activity.updateTime(activity.mediaPlayer.getCurrentPosition() / 1000, activity.mediaPlayer
        .getDuration() / 1000);
    activity.prepared = true;
  }
}
