/*
 * Writes each animated value into the circular view's sweep field but never invalidates, so it
 * becomes visible only on the next redraw.
 */
package com.hy.p.circularProgressView;

import android.animation.ValueAnimator;

class TrailUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressView view;

    TrailUpdateListener(CircularProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.sweep = (float) animation.getAnimatedValue();
    }

}
