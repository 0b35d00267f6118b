/*
 * Click handler for one list row that plays, pauses or switches the song through the adapter's
 * shared AudioPlayer and its playingPosition field.
 */
package com.hy.app.hyclient;

import android.util.Log;
import android.view.View;

import org.libsdl.app.MusicInfo;

class PlayClickListener implements View.OnClickListener{
    final int position;
    final MusicInfo info;
    final PageAdapter adapter;
    PlayClickListener(PageAdapter adapter, int position, MusicInfo info) {
        this.adapter = adapter;
        this.position =position;
        this.info =info;
    }
    public void onClick(View v) {
        Log.w(PageAdapter.TAG, "onCompleted = " + this.position+" "+ info.getFilePath());
        // A click on the playing row toggles it. Resuming goes through play, which resets the
        // player and restarts the file from its beginning rather than from where it paused.
        if(adapter.playingPosition == position){ //同一首
            if(adapter.player.isPlaying()){
                adapter.player.pause();
            }else{
                adapter.player.play(info.getFilePath());
            }
        }else{//不同的歌
            adapter.playingPosition = position;
            adapter.player.play(info.getFilePath());
        }
    }
}
