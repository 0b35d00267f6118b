/*
 * Updates the scale player's playback display. Message 0 reads the player's position, updates the
 * time text and seek bar, and posts itself again after 500 ms, forming a polling loop while a
 * player exists. Message 1 marks playback finished: it shows the play icon, sets playState to 0,
 * removes pending message 0 from the activity's handler and pins time and seek bar to the full
 * duration.
 */
package com.hy.photo.foldActivity;

import android.os.Handler;
import android.os.Message;

import com.hy.p.R;

class ScalePlayerHandler extends Handler {
    final ScalePlayerActivity activity;

    ScalePlayerHandler(ScalePlayerActivity activity) {
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // With no player the message is not reposted, so the loop stops.
                if (activity.mediaPlayer != null) {
                    int currentPosition = activity.mediaPlayer.getCurrentPosition();
                    activity.updateTime(currentPosition, activity.mediaPlayer.getDuration());
                    activity.videoSeekbar.setProgress(activity.toProgress(currentPosition));
                    sendEmptyMessageDelayed(0, 500L);
                }
                break;
            case 1:
                activity.controlImg.setImageResource(R.drawable.src_play);
                activity.playState = 0;
                // Stops the polling loop so it cannot overwrite the end-of-playback values set
                // below.
                activity.handler.removeMessages(0);
                activity.updateTime(activity.mediaPlayer.getDuration(), activity.mediaPlayer.getDuration());
                activity.videoSeekbar.setProgress(activity.toProgress(activity.mediaPlayer.getDuration()));
        }
    }
}
