/*
 * Glide request listener for the share activity that acts on neither outcome. Returning false from
 * both callbacks leaves Glide's own handling in place: it sets the loaded drawable on the target
 * on success and its error handling on failure.
 */
package com.hy.photo.foldActivity;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ShareImageLoadListener implements RequestListener<Drawable> {
    final ShareActivity activity;

    ShareImageLoadListener(ShareActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        return false;
    }
}
