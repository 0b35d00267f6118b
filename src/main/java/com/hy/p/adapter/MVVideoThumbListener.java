package com.hy.p.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.a.a.c.b.w;

/**
 * MV 视频列表加载缩略图监听器
 */
 class MVVideoThumbListener implements com.a.a.g.c<Drawable> {
    final MVVideoAdapter adapter;
    final MVVideoAdapter.MVVideoHolder holder;

    MVVideoThumbListener(MVVideoAdapter adapter, MVVideoAdapter.MVVideoHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean a(@Nullable w e, Object model, com.a.a.g.a.h<Drawable> target, boolean isFirstResource) {
        // Hides the loading view and shows the failure view. The image becomes INVISIBLE rather
        // than GONE, so it keeps its layout space while the failure view shows.
        holder.loadingLayout.setVisibility(View.GONE);
        holder.galleryImg.setVisibility(View.INVISIBLE);
        holder.loadFailedLayout.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, com.a.a.g.a.h<Drawable> target, com.a.a.c.a_2 dataSource, boolean isFirstResource) {
        holder.loadingLayout.setVisibility(View.GONE);
        holder.galleryImg.setVisibility(View.VISIBLE);
        return false;
    }
}
