/*
 * Mirrors the typed waypoint height onto hightSeekBar and caps it at heightLimit. Nothing happens
 * while heightSyncing is set; otherwise heightTextChanging is true from beforeTextChanged until
 * afterTextChanged of each edit.
 */
package com.hy.p.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class DefWayPointHeightWatcher implements TextWatcher {
    final DefWayPointFragment fragment;

    DefWayPointHeightWatcher(DefWayPointFragment defWayPointFragment) {
        fragment = defWayPointFragment;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!fragment.heightSyncing) {
            fragment.heightTextChanging = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!fragment.heightSyncing) {
            if (!s.toString().isEmpty()) {
                int height = Integer.parseInt(s.toString());
                // Example with a limit of 100: typing 130 rewrites the field to 100 and sets the
                // bar to 100, while typing 80 sets the bar to 80 and leaves the text alone.
                if (height > fragment.heightLimit) {
                    fragment.hightEdit.setText("" + fragment.heightLimit);
                    fragment.hightSeekBar.setProgress(fragment.heightLimit);
                } else {
                    fragment.hightSeekBar.setProgress(height);
                }

            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!fragment.heightSyncing) {
            fragment.heightTextChanging = false;
        }
    }
}
