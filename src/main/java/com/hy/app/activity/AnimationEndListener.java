package com.hy.app.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Once the Google map has faded out, it leaves the map container; the AMap shows alone.
 */
class AnimationEndListener extends AnimatorListenerAdapter {
    final MapActivity activity;

    AnimationEndListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.googleMapView.setVisibility(View.GONE);
        activity.mapContainer.removeView(activity.googleMapView);
    }
}
