/*
 * Copies each animated value into the circular view's rotation field and redraws; the animator
 * must yield Float values or the cast fails.
 */
package com.hy.p.circularProgressView;

import android.animation.ValueAnimator;

class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressView view;

    RotationUpdateListener(CircularProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.rotation = (float) animation.getAnimatedValue();
        view.invalidate();
    }
}
