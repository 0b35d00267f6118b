/*
 * Ties the fragment's height text field to heightSeekBar and caps typed values at heightLimit.
 * Nothing happens while heightSyncing is set; otherwise heightTextChanging marks the span from
 * beforeTextChanged to afterTextChanged.
 */
package com.hy.p.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class CircleSetHeightWatcher implements TextWatcher {

    final CircleSetFragment fragment;

    CircleSetHeightWatcher(CircleSetFragment circleSetFragment) {
        fragment = circleSetFragment;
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
                // A value over the limit, say 150 against 120, becomes 120 in both the field and
                // the bar. Values at or below the limit go to the bar as typed, with no lower
                // bound applied.
                int height = Integer.parseInt(s.toString());
                if (height > fragment.heightLimit) {
                    fragment.hightEdit.setText("" + fragment.heightLimit);
                    fragment.heightSeekBar.setProgress(fragment.heightLimit);
                } else {
                    fragment.heightSeekBar.setProgress(height);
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
