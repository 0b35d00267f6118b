/*
 * Animator update listener that copies each animated value into the view's currentX and redraws,
 * so the animator must produce Float values.
 */
package com.hy.player.view;

import android.animation.ValueAnimator;

class SensoryLeftXListener implements ValueAnimator.AnimatorUpdateListener {

    final SensoryLeftView view;

    SensoryLeftXListener(SensoryLeftView sensoryLeftView) {
        view = sensoryLeftView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.currentX = (Float) animation.getAnimatedValue();
        view.invalidate();
    }

}
