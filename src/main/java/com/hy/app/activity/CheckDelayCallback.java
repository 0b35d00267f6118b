/*
 * Runs when the delay check finishes: marks the check passed, zeroes avoidValue, notifies mode 9
 * and turns avoidance on. It sets both bars to 0.4 only with dual sensors, then shows a green safe
 * message and refreshes the avoid display.
 */
package com.hy.app.activity;

import android.graphics.Color;

import com.hy.p.R;
import com.hy.p.fragment.CheckDelayFragment;

class CheckDelayCallback implements CheckDelayFragment.Callback {

    final MainActivity activity;

    CheckDelayCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckDone() {
        activity.checkPassed = true;
        activity.avoidValue = 0;
        activity.notifyModeChanged(9);
        activity.setAvoidState(true);
        if (activity.dualSensor) {
            activity.leftBar.setProgress(0.4f);
            activity.rightBar.setProgress(0.4f);
        }
        activity.oawarnTips.setTextColor(Color.GREEN);
        activity.oawarnTips.setText(String.format(activity.getResources().getString(R.string.avo_safe), activity.avoidValue));
        activity.refreshAvoid(true);
    }

}
