/*
 * Debounced click handler that passes the clicked view to ImagePagerActivity.onViewClicked, which
 * tells views apart; the stored binding is never read here.
 */
package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImagePagerClickThree extends DebouncingOnClickListener {
    final ImagePagerActivity activity;
    final ImagePagerActivity_ViewBinding binding;

    ImagePagerClickThree(ImagePagerActivity_ViewBinding binding, ImagePagerActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
