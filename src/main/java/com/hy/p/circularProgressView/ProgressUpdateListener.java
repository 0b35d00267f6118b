/*
 * Copies each animated value into the circular view's progress field and redraws; the animator
 * must yield Float values or the cast fails.
 */
package com.hy.p.circularProgressView;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressView view;

    ProgressUpdateListener(CircularProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = (float) animation.getAnimatedValue();
        view.invalidate();
    }
}
