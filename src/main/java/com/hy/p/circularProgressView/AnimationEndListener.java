/*
 * Restarts the circular progress view's animation each time an animation ends, unless that
 * animation was canceled first.
 */
package com.hy.p.circularProgressView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {
    final CircularProgressView view;
    /**
     * Android calls onAnimationEnd after onAnimationCancel, so this flag is what stops a canceled
     * run from restarting; nothing resets it.
     */
    boolean canceled = false;

    AnimationEndListener(CircularProgressView circularProgressView) {
        view = circularProgressView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!canceled) {
            view.restartAnimation();
        }
    }
}
