/*
 * Bridges MediaPlayer's prepared callback back to MusicPlayer: it marks the owner prepared so that
 * seekTo begins acting, then starts playback of the looping track.
 */
package com.hy.p.device2;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final MusicPlayer owner;

    PlayerPreparedListener(MusicPlayer player) {
        this.owner = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        owner.prepared = true;
        mp.start();
    }
}
