/*
 * Links music-video playback callbacks to CreateAddActivity. A progress callback clears playing
 * effects and redraws the preview; a buffer callback updates effectData, plays it and shows the
 * current effect's state in the adapter.
 */
package com.hy.photo.foldActivity;

import com.hy.p.musicvideo.PlaybackListener;

class CreateAddEffectListener implements PlaybackListener {
    final CreateAddActivity activity;

    CreateAddEffectListener(CreateAddActivity addActivity) {
        activity = addActivity;
    }

    @Override
    public void onProgress(int mvPos, float time) {
        activity.getEffectEngine().clearPlaying();
        activity.getPreviewController().invalidate();
    }

    @Override
    public void onBuffer(int mvPos, float time) {
        activity.currentMvPos = mvPos;
        // The cast truncates the time, for example 3.7 becomes 3.
        activity.effectData.update(mvPos, (int) time, false);
        activity.getEffectEngine().play(activity.effectData);
        // The parameter is reused to hold the state of the effect at currentMvPos, which was set
        // just above from the same value.
        mvPos = activity.getEffectEngine().getEffects().get(activity.currentMvPos).getState();
        activity.effectAdapter.setState(mvPos);
        activity.effectAdapter.notifyDataSetChanged();
    }
}
