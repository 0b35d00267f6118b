/*
 * Stores each animated value as the MV view's sweep without invalidating, so the change appears
 * only when something else redraws the view.
 */
package com.hy.p.circularProgressView;

import android.animation.ValueAnimator;

class MvSweepUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MVCircularProgressView view;

    MvSweepUpdateListener(MVCircularProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.sweep = (float) animation.getAnimatedValue();
    }

}
