/*
 * Copies each animated value into the MV view's rotation field and redraws; the animator must
 * yield Float values or the cast fails.
 */
package com.hy.p.circularProgressView;

import android.animation.ValueAnimator;

class MvRotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MVCircularProgressView view;

    MvRotationUpdateListener(MVCircularProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.rotation = (float) animation.getAnimatedValue();
        view.invalidate();
    }
}
