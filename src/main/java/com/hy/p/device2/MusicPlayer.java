/*
 * Plays one looping music track through a single static MediaPlayer shared app-wide. play resets
 * the player, sets the source and starts asynchronous preparation. PlayerPreparedListener then
 * sets prepared and starts playback, and only after that does seekTo act. setMusic and stop can
 * clear prepared, while stop also swaps in a new player object.
 */
package com.hy.p.device2;

import android.content.Context;
import android.media.MediaPlayer;

import com.hy.p.model.MusicManagerInfo;

import java.io.IOException;

public class MusicPlayer {

    private static MediaPlayer player;
    private static MusicPlayer instance;

    private static Context appContext;

    /**
     * False from each play() until the prepared callback sets it. Package-visible so that callback
     * can write it.
     */
    boolean prepared;

    private String currentPath;

    /**
     * The player is created only alongside the first instance. Context arguments after the first
     * call are ignored.
     */
    public static MusicPlayer getInstance(Context context) {
        if (instance == null) {
            appContext = context;
            instance = new MusicPlayer();

            player = new MediaPlayer();
        }
        return instance;
    }

    public void play(String url) {
        prepared = false;
        // Reset returns the player to its idle state, which setDataSource requires even when
        // another track is playing.
        player.reset();
        try {
            player.setDataSource(url);
            player.prepareAsync();
            player.setLooping(true);
            player.setOnPreparedListener(new PlayerPreparedListener(this));
            currentPath = url;
        } catch (IOException e) {
            // An IOException is only printed, leaving prepared false and currentPath unchanged.
            // Other exceptions from setDataSource propagate to the caller.
            e.printStackTrace();
        }
    }

    /**
     * Only acts once play()'s source is prepared and setMusic got no null since. Positions past the
     * end wrap: with a 30000 ms duration, 70000 seeks to 10000.
     */
    public void seekTo(int progress) {

        if (prepared) {
            int position = progress;
            // Only a strictly larger value wraps: with a 30000 ms duration, 30000 is passed
            // through unchanged.
            if (progress > player.getDuration()) {
                position = progress %  player.getDuration();
            }
            player.seekTo(position);
            player.start();
        }
    }

    public void setMusic(MusicManagerInfo music) {
        // Null clears prepared so seekTo stops acting, while a non-null item keeps the flag. The
        // player's source isn't changed here.
        prepared &= music != null;
        if (music != null) {
            currentPath = music.getAvailablePath();
        }
    }

    public void pause() {
        // A paused or idle player is left alone.
        if (player.isPlaying())
            player.pause();
    }

    public void stop() {
        // Stopping only happens while playing, so a paused player keeps its state and its prepared
        // flag.
        if (player.isPlaying()) {
            player.stop();
            player.release();
            // a released player can't be reset: the next play() takes a new one
            player = new MediaPlayer();
            prepared = false;
        }
    }

}
