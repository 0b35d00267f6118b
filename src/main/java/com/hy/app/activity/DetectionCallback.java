/*
 * When detection finishes, the activity's detection reference is cleared and vision follow is
 * switched off.
 */
package com.hy.app.activity;

import com.hy.p.fragment.DetectionFragment;

class DetectionCallback implements DetectionFragment.Callback {

    final MainActivity activity;

    DetectionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetectionDone() {
        activity.detection = null;
        activity.setVisionFollow(false);
    }

}
