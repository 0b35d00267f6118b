/*
 * Copies each animated value into the MV view's start angle and redraws; the animator must yield
 * Float values or the cast fails.
 */
package com.hy.p.circularProgressView;

import android.animation.ValueAnimator;

class MvStartUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MVCircularProgressView view;

    MvStartUpdateListener(MVCircularProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.startAngle = (float) animation.getAnimatedValue();
        view.invalidate();
    }

}
