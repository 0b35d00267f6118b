/*
 * Glide listener owned by MainHandler that shows the activity's share image once a bitmap finishes
 * loading, but only while message 36 is still pending on that handler; failed loads change
 * nothing.
 */
package com.hy.app.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class BitmapLoadListener implements RequestListener<Bitmap> {

    final MainHandler outer;

    BitmapLoadListener(MainHandler outer) {
        this.outer = outer;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        if (outer.hasMessages(36)) {
            outer.activity.shareImg.setVisibility(View.VISIBLE);
        }
        // Returning false leaves Glide to deliver the bitmap to its target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }

}
