/*
 * Glide listener for one gallery row's thumbnail. When a load ends it hides the row's loading
 * view. On success it shows the image; on failure it hides the image, keeping its space in the
 * layout, and shows the failure view. Both callbacks return false, so Glide still applies the
 * result or the error placeholder to its target itself.
 */
package com.hy.p.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 图库文件列表加载缩略图监听器
 */
class FolderThumbListener implements RequestListener<Drawable> {
    private final FolderAdapter adapter;
    private final FolderAdapter.GalleryHolder holder;

    FolderThumbListener(FolderAdapter adapter, FolderAdapter.GalleryHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.loadingLayout.setVisibility(View.GONE);
        holder.galleryImg.setVisibility(View.INVISIBLE);
        holder.loadFailedLayout.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.loadingLayout.setVisibility(View.GONE);
        holder.galleryImg.setVisibility(View.VISIBLE);
        return false;
    }
}
