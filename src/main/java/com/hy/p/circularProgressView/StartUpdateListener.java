/*
 * Copies each animated value into the circular view's start angle and redraws; the animator must
 * yield Float values or the cast fails.
 */
package com.hy.p.circularProgressView;

import android.animation.ValueAnimator;

class StartUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressView view;

    StartUpdateListener(CircularProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.startAngle = (float) animation.getAnimatedValue();
        view.invalidate();
    }

}
