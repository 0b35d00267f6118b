/*
 * Keeps speedSeekBar in step with the typed speed and caps the value at speedLimit. While
 * speedSyncing is set, all three callbacks do nothing; otherwise speedTextChanging brackets each
 * edit.
 */
package com.hy.p.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class CircleSetSpeedWatcher implements TextWatcher {
    final CircleSetFragment fragment;

    CircleSetSpeedWatcher(CircleSetFragment circleSetFragment){
        fragment=circleSetFragment;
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
                if (speed > fragment.speedLimit) {
                    // Setting the text here fires this watcher again. The nested pass reads the
                    // limit, which passes the check, so the bar ends at the limit, and the nested
                    // afterTextChanged already clears speedTextChanging.
                    fragment.speedEdit.setText("" + fragment.speedLimit);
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
