/*
 * Debounced click handler that passes the clicked view to ScalePlayerActivity.onViewClicked, which
 * tells views apart; the stored binding is never read here.
 */
package com.hy.photo.foldActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScalePlayerClickFive extends DebouncingOnClickListener {
    final ScalePlayerActivity activity;

    final ScalePlayerActivity_ViewBinding binding;

    ScalePlayerClickFive(ScalePlayerActivity_ViewBinding binding, ScalePlayerActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
