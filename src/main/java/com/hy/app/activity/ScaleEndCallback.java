/*
 * When a scale gesture ends, the activity's scale is reset; the step-by-step scaling itself is
 * done by ScaleCallback.
 */
package com.hy.app.activity;

import com.hy.player.view.ScaleSurfaceView;

class ScaleEndCallback implements ScaleSurfaceView.ScaleEndListener {

    final MainActivity activity;

    ScaleEndCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScaleEnd() {
        // 缩放结束
        activity.resetScale();
    }

}
