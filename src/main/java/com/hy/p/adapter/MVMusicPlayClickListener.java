/*
 * Play and stop toggle for a music row. The adapter's playingPosition, which is -1 when nothing is
 * playing, is the shared record of which row is playing.
 */
package com.hy.p.adapter;

import android.view.View;

import com.hy.p.musicvideo.MusicManagerInfo;

import java.io.File;

class MVMusicPlayClickListener implements View.OnClickListener{
    private final MVMusicAdapter adapter;
    private final int position;
    private final MusicManagerInfo item;

     MVMusicPlayClickListener(MVMusicAdapter adapter, int position, MusicManagerInfo item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Clicking a different row moves playback to this row and redraws the row that was playing
        // before. Clicking the row that is playing stops playback and clears the position.
        if (adapter.playingPosition != position) {
            final int lastPosition = adapter.playingPosition;
            adapter.playingPosition = position;
            if (lastPosition != -1) {
                adapter.notifyItemChanged(lastPosition);
                adapter.listener.onRowChanged(lastPosition);
            }
            String path = item.getPlayablePath();
            // The playable path is used only if it names an existing file; otherwise the file path
            // from the music info is played.
            if (path!=null && new File(path).exists()){
                adapter.player.play(path);
            }else {
                adapter.player.play(item.getMusicInfo2().getFilePath());
            }
        } else {
            adapter.playingPosition = -1;
            adapter.player.stop();//停止播放
        }
        adapter.notifyItemChanged(position);
        adapter.listener.onRowChanged(position);
    }
}
