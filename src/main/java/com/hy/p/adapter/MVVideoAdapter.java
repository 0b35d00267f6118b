/*
 * Shows one thumbnail per clip in list order, loading each through Glide from
 * FolderAdapter.localPath, so card clips use their copies on the phone. Each bind resets the
 * loading and failure overlays before the load, and MVVideoThumbListener gets the adapter and
 * holder for the outcome. The list is held by reference, so callers that change it must notify the
 * adapter.
 */
package com.hy.p.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hy.p.R;
import com.hy.p.model.GalleryInfo;

import java.io.File;
import java.util.List;

/**
 * The clips of a music video in their order, each by its thumbnail.
 */
public class MVVideoAdapter extends RecyclerView.Adapter<MVVideoAdapter.MVVideoHolder> {
    private final Context context;
    private final List<GalleryInfo> clips;

    public MVVideoAdapter(Context context, List<GalleryInfo> clips) {
        this.context = context;
        this.clips = clips;
    }

    @Override
    public int getItemCount() {
        return clips.size();
    }

    @Override
    public MVVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MVVideoHolder(LayoutInflater.from(context).inflate(R.layout.item_mv_video, parent, false));
    }

    @Override
    public void onBindViewHolder(MVVideoHolder holder, int position) {
        // The overlays are reset on each bind because a recycled holder may still show the
        // previous clip's loading or failure state.
        holder.loadingLayout.setVisibility(View.VISIBLE);
        holder.loadFailedLayout.setVisibility(View.GONE);
        // into() replaces any earlier Glide request on galleryImg, so a recycled view does not
        // later receive the old clip's image.
        Glide.with(context).load(new File(FolderAdapter.localPath(clips.get(position))))
                .listener(new MVVideoThumbListener(this, holder)).into(holder.galleryImg);
    }

    public static class MVVideoHolder extends RecyclerView.ViewHolder {
        final View loadingLayout;
        final View loadFailedLayout;
        final ImageView galleryImg;

        MVVideoHolder(View view) {
            super(view);
            loadingLayout = view.findViewById(R.id.loading_layout);
            loadFailedLayout = view.findViewById(R.id.load_failed_layout);
            galleryImg = view.findViewById(R.id.gallery_img);
        }
    }
}
