/*
 * Copies each animated value into the MV view's progress field and redraws; the animator must
 * yield Float values or the cast fails.
 */
package com.hy.p.circularProgressView;

import android.animation.ValueAnimator;

class MvProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MVCircularProgressView view;

    MvProgressUpdateListener(MVCircularProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = (float) animation.getAnimatedValue();
        view.invalidate();
    }
}
