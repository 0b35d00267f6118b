/*
 * Plays one audio source at a time through a single static MediaPlayer that every AudioPlayer
 * instance shares, so starting playback from any instance replaces what another instance was
 * playing.
 */
package com.hy.app.hyclient;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class AudioPlayer {
    private static android.media.MediaPlayer player= new android.media.MediaPlayer();

    /**
     * Prepares synchronously on the calling thread and then loops the track. An IOException is
     * only logged, which leaves the player reset and without a source.
     */
    public void play(String audioName){
        player.reset();
        try {
            player.setDataSource(audioName);
            player.prepare();
            player.start();
            player.setLooping(true);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("MainActivity", "start " + e.toString());
        }
    }

    public void pause(){
        player.pause();
    }

    public boolean isPlaying(){
        return player.isPlaying();
    }
}
