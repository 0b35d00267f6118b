/*
 * Writes each animated value into the MV view's sweep field but never invalidates, so it becomes
 * visible only on the next redraw.
 */
package com.hy.p.circularProgressView;

import android.animation.ValueAnimator;

class MvTrailUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MVCircularProgressView view;

    MvTrailUpdateListener(MVCircularProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.sweep = (float) animation.getAnimatedValue();
    }

}
