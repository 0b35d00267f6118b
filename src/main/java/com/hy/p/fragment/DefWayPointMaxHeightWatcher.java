/*
 * Mirrors the typed maximum height onto maxHightSeekBar and caps it at maxHeightLimit. All
 * callbacks are skipped while maxHeightSyncing is set; otherwise maxHeightTextChanging marks the
 * span between the before and after callbacks.
 */
package com.hy.p.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class DefWayPointMaxHeightWatcher implements TextWatcher {
    final DefWayPointFragment fragment;

    DefWayPointMaxHeightWatcher(DefWayPointFragment defWayPointFragment) {
        fragment = defWayPointFragment;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!fragment.maxHeightSyncing) {
            fragment.maxHeightTextChanging = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!fragment.maxHeightSyncing) {
            if (!s.toString().isEmpty()) {
                int height = Integer.parseInt(s.toString());
                // Only an upper bound is applied: text over the limit becomes the limit in both
                // the field and the bar. Empty text leaves both alone, and non-numeric or
                // overflowing text makes parseInt throw.
                if (height > fragment.maxHeightLimit) {
                    fragment.maxHightEdit.setText("" + fragment.maxHeightLimit);
                    fragment.maxHightSeekBar.setProgress(fragment.maxHeightLimit);
                } else {
                    fragment.maxHightSeekBar.setProgress(height);
                }

            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!fragment.maxHeightSyncing) {
            fragment.maxHeightTextChanging = false;
        }
    }
}
