/*
 * Keeps standingSeekBar in step with the typed standing time and caps it at standingTimeLimit.
 * While standingTimeSyncing is set, all three callbacks do nothing; otherwise
 * standingTimeTextChanging is true from the start to the end of each edit.
 */
package com.hy.p.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class DefWayPointStandingTimeWatcher implements TextWatcher {
    final DefWayPointFragment fragment;

    DefWayPointStandingTimeWatcher(DefWayPointFragment defWayPointFragment) {
        fragment = defWayPointFragment;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!fragment.standingTimeSyncing) {
            fragment.standingTimeTextChanging = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!fragment.standingTimeSyncing) {
            if (!s.toString().isEmpty()) {
                int time = Integer.parseInt(s.toString());
                // Over the limit, the field and the bar both take the limit; at or below it, only
                // the bar moves. Empty text is ignored, and text parseInt cannot read throws
                // NumberFormatException out of this callback.
                if (time > fragment.standingTimeLimit) {
                    fragment.standingTimeEdit.setText("" + fragment.standingTimeLimit);
                    fragment.standingSeekBar.setProgress(fragment.standingTimeLimit);
                } else {
                    fragment.standingSeekBar.setProgress(time);
                }

            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!fragment.standingTimeSyncing) {
            fragment.standingTimeTextChanging = false;
        }
    }
}
