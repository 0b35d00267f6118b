/*
 * Sets the MV view's progress from the animator, moves its start angle opposite to progress, then
 * redraws.
 */
package com.hy.p.circularProgressView;

import android.animation.ValueAnimator;

class MvOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MVCircularProgressView view;
    final float startValue;
    final float endValue;

    MvOffsetUpdateListener(MVCircularProgressView view, float startValue, float endValue) {
        this.view = view;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = (float) animation.getAnimatedValue();
        // Start 0, end 270 and progress 90 give 0 - 90 + 270 = 180, so the start angle falls as
        // progress rises.
        view.startAngle = startValue - view.progress + endValue;
        view.invalidate();
    }
}
