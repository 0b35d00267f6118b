package com.hy.app.hyclient;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.p.adapter.MVMusicAdapter;
import com.hy.p.util.TimeFormatter;

import java.util.List;

import org.libsdl.app.MusicInfo;

/**
 * A page of the online music list: the play button previews a track from the server (again to
 * pause), a tap on the row downloads it into the music folder.
 */
public class PageAdapter extends RecyclerView.Adapter<MVMusicAdapter.MVMusicHolder> {
    static final String TAG = "PageAdapter";
    private final List<MusicInfo> items;
    private final DownloadController downloads = new DownloadController(this);
    final AudioPlayer player = new AudioPlayer();
    // -1: nothing played yet
    int playingPosition = -1;

    public PageAdapter(List<MusicInfo> items) {
        this.items = items;
    }

    @Override
    public MVMusicAdapter.MVMusicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MVMusicAdapter.MVMusicHolder holder = MVMusicAdapter.MVMusicHolder.create(parent);
        holder.collectImg.setVisibility(View.GONE);
        holder.deleteImg.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(MVMusicAdapter.MVMusicHolder holder, int position) {
        MusicInfo info = items.get(position);
        holder.nameTv.setText(info.getName());
        holder.timeTv.setText(TimeFormatter.formatDuration((int) (info.getDuration() / 1000)));
        holder.playImg.setOnClickListener(new PlayClickListener(this, position, info));
        holder.itemView.setOnClickListener(v -> downloads.download(info));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
