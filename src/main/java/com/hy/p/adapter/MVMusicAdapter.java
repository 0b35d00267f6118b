/*
 * Binds each MusicManagerInfo to a shared MVMusicHolder row and gives each row's views their own
 * click listeners. Those listeners reach back into items, listener, player and playingPosition,
 * which are package-visible for that. The preview state lives only in playingPosition and the
 * MusicPlayer, and the play listener redraws both the old and the new row. Other changes go to the
 * MusicManagerActionListener, and setData swaps the list without notifying, so callers must
 * refresh the adapter.
 */
package com.hy.p.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.p.R;
import com.hy.p.device2.MusicPlayer;
import com.hy.p.musicvideo.MusicManagerActionListener;
import com.hy.p.musicvideo.MusicManagerInfo;
import com.hy.p.util.TimeFormatter;

import java.util.List;

/**
 * Rows of the music-video maker's music: a tap on the row chooses the track (or fetches an online
 * one), the play button previews it, the star marks it, the bin deletes a local file.
 */
public class MVMusicAdapter extends RecyclerView.Adapter<MVMusicAdapter.MVMusicHolder> {
    /**
     * This field is not final because setData replaces it, and the listeners read it at click
     * time, so they see the newest list.
     */
    List<MusicManagerInfo> items;
    final MusicManagerActionListener listener;
    final MusicPlayer player;
    // -1: nothing is previewed
    int playingPosition = -1;

    public MVMusicAdapter(Context context, List<MusicManagerInfo> items, MusicManagerActionListener listener) {
        this.items = items;
        this.listener = listener;
        this.player = MusicPlayer.getInstance(context);
    }

    public void setData(List<MusicManagerInfo> items) {
        this.items = items;
    }

    @Override
    public MVMusicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMusicHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MVMusicHolder holder, int position) {
        bindMusicHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public MVMusicHolder createMusicHolder(ViewGroup parent, int viewType) {
        return MVMusicHolder.create(parent);
    }

    public void bindMusicHolder(MVMusicHolder holder, int position) {
        MusicManagerInfo item = items.get(position);
        holder.nameTv.setText(item.getMusicName());
        holder.timeTv.setText(TimeFormatter.formatDuration(item.getDurationSeconds()));
        // Only the row equal to playingPosition shows its play button selected, and -1 matches no
        // row.
        holder.playImg.setSelected(playingPosition == position);
        holder.collectImg.setSelected(item.isCollection());
        // The download mark shows whenever no file is available, including local rows whose file
        // is missing.
        holder.downloadImg.setVisibility(item.isFileAvailable() ? View.GONE : View.VISIBLE);
        holder.deleteImg.setVisibility(item.isLocal() ? View.VISIBLE : View.GONE);
        // New listeners are made on every bind and capture this position and item; a position goes
        // stale when rows are removed without a rebind, which is why the delete listener looks its
        // item up again.
        holder.itemView.setOnClickListener(new MVMusicItemClickListener(this, item, position));
        holder.playImg.setOnClickListener(new MVMusicPlayClickListener(this, position, item));
        holder.collectImg.setOnClickListener(new MVMusicCollectClickListener(this, position));
        holder.deleteImg.setOnClickListener(new MVMusicDeleteClickListener(this, position, item));
    }

    /**
     * One row of music: used by every music list (MusicManagerAdapter, PageAdapter too).
     */
    public static class MVMusicHolder extends RecyclerView.ViewHolder {
        public final TextView nameTv;
        public final TextView timeTv;
        public final ImageView playImg;
        public final ImageView downloadImg;
        public final ImageView collectImg;
        public final ImageView deleteImg;

        public MVMusicHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            playImg = itemView.findViewById(R.id.play_img);
            downloadImg = itemView.findViewById(R.id.download_img);
            collectImg = itemView.findViewById(R.id.collect_img);
            deleteImg = itemView.findViewById(R.id.delete_img);
        }

        /**
         * Inflates item_music without attaching it to the parent, which leaves RecyclerView to add
         * the row.
         */
        public static MVMusicHolder create(ViewGroup parent) {
            return new MVMusicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false));
        }
    }
}
