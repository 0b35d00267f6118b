/*
 * Passes every scale-gesture update, meaning the scale factor and focus x and y, directly to the
 * renderer, and logs it when debug is on.
 */
package com.hy.app.activity;

import android.util.Log;

import com.hy.player.view.ScaleSurfaceView;

class ScaleCallback implements ScaleSurfaceView.ScaleListener {

    final MainActivity activity;

    ScaleCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScale(float scale, float x, float y) {
        if (MainActivity.debug) {
            Log.i("MainActivity", "onScale: " + scale + "; x:" + x + "; y:" + y);
        }
        activity.renderer.scale(scale, x, y);
    }

}
