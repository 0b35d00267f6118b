/*
 * Animator update listener that copies each animated value into the view's currentY and redraws,
 * so the animator must produce Float values.
 */
package com.hy.player.view;

import android.animation.ValueAnimator;

class SensoryLeftYListener implements ValueAnimator.AnimatorUpdateListener {

    final SensoryLeftView view;

    SensoryLeftYListener(SensoryLeftView sensoryLeftView) {
        view = sensoryLeftView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.currentY = (Float) animation.getAnimatedValue();
        view.invalidate();
    }

}
