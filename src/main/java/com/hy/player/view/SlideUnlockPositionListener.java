/*
 * Animator update listener that passes each animated value to SlideUnlockView.setCircleX, which
 * moves the knob and its touch area. The animator must produce Integer values, which
 * animateCircleTo sets up.
 */
package com.hy.player.view;

import android.animation.ValueAnimator;

class SlideUnlockPositionListener implements ValueAnimator.AnimatorUpdateListener {

    final SlideUnlockView view;

    SlideUnlockPositionListener(SlideUnlockView slideUnlockView) {
        view = slideUnlockView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedX = (Integer) animation.getAnimatedValue();
        view.setCircleX(animatedX);
    }
}
