/*
 * Mirrors the typed waypoint speed onto speedSeekBar and caps it at speedLimit. Every callback
 * does nothing while speedSyncing is set; otherwise speedTextChanging brackets each edit, from
 * beforeTextChanged to afterTextChanged.
 */
package com.hy.p.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class DefWayPointSpeedWatcher implements TextWatcher {
    final DefWayPointFragment fragment;

    DefWayPointSpeedWatcher(DefWayPointFragment defWayPointFragment) {
        fragment = defWayPointFragment;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!fragment.speedSyncing) {
            fragment.speedTextChanging = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!fragment.speedSyncing) {
            if (!s.toString().isEmpty()) {
                int speed = Integer.parseInt(s.toString());
                // Example with a limit of 15: typing 20 rewrites the field to 15 and moves the bar
                // to 15, while 9 moves the bar to 9 only.
                if (speed > fragment.speedLimit) {
                    fragment.speedEdit.setText(fragment.speedLimit + "");
                    fragment.speedSeekBar.setProgress(fragment.speedLimit);
                } else {
                    fragment.speedSeekBar.setProgress(speed);
                }

            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!fragment.speedSyncing) {
            fragment.speedTextChanging = false;
        }
    }
}
