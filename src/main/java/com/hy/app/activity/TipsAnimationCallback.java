/*
 * Once the start tips are shown, the zoom tips layout appears, its frame animation starts and
 * message 96 is queued for 3000 ms later. The image's drawable must be an AnimationDrawable, or
 * the cast fails.
 */
package com.hy.app.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.hy.p.fragment.StartTipsFragment;

class TipsAnimationCallback implements StartTipsFragment.Callback {

    final MainActivity activity;

    TipsAnimationCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTipsShown() {
        activity.zoomTipsLayout.setVisibility(View.VISIBLE);
        ((AnimationDrawable) activity.zoomAnimIv.getDrawable()).start();
        activity.mHandler.sendEmptyMessageDelayed(96, 3000);
    }

}
