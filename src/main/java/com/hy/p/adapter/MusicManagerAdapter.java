/*
 * Reuses MVMusicAdapter's row holder but hides its play and delete buttons, so a row shows only
 * the name, duration, favourite star and download mark. Taps go through MusicItemClickListener and
 * MusicCollectClickListener to the MusicOnlineListener. setData replaces the list without
 * notifying the adapter.
 */
package com.hy.p.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.p.model.MusicManagerInfo;
import com.hy.p.musiconline.MusicOnlineListener;
import com.hy.p.util.TimeFormatter;

import java.util.List;

/**
 * Rows of the music pickers of the flight screen: a tap chooses a track whose file is here or
 * fetches an online one, the star marks it a favourite.
 */
public class MusicManagerAdapter extends RecyclerView.Adapter<MVMusicAdapter.MVMusicHolder> {
    List<MusicManagerInfo> items;
    final MusicOnlineListener listener;

    public MusicManagerAdapter(List<MusicManagerInfo> items, MusicOnlineListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setData(List<MusicManagerInfo> items) {
        this.items = items;
    }

    @Override
    public MVMusicAdapter.MVMusicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MVMusicAdapter.MVMusicHolder holder = MVMusicAdapter.MVMusicHolder.create(parent);
        // The buttons are hidden at creation rather than at bind, because no bind here ever shows
        // them again.
        holder.playImg.setVisibility(View.GONE);
        holder.deleteImg.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(MVMusicAdapter.MVMusicHolder holder, int position) {
        MusicManagerInfo item = items.get(position);
        holder.nameTv.setText(item.getName());
        holder.timeTv.setText(TimeFormatter.formatDuration(item.getDurationSeconds()));
        holder.collectImg.setSelected(item.isCollection());
        holder.downloadImg.setVisibility(item.hasAvailableFile() ? View.GONE : View.VISIBLE);
        // Each listener captures the position at bind time, and MusicCollectClickListener uses it
        // to index items when tapped.
        holder.itemView.setOnClickListener(new MusicItemClickListener(this, item, position));
        holder.collectImg.setOnClickListener(new MusicCollectClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
