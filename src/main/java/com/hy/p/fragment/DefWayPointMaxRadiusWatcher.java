/*
 * Keeps maxRadiusSeekBer in step with the typed maximum radius and caps it at maxRadiusLimit.
 * While maxRadiusSyncing is set nothing happens; otherwise maxRadiusTextChanging is true from
 * beforeTextChanged to afterTextChanged.
 */
package com.hy.p.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class DefWayPointMaxRadiusWatcher implements TextWatcher {
    final DefWayPointFragment fragment;

    DefWayPointMaxRadiusWatcher(DefWayPointFragment defWayPointFragment) {
        fragment = defWayPointFragment;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!fragment.maxRadiusSyncing) {
            fragment.maxRadiusTextChanging = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!fragment.maxRadiusSyncing) {
            if (!s.toString().isEmpty()) {
                int radius = Integer.parseInt(s.toString());
                // Replacing the text re-enters this watcher, and the nested pass sees the limit
                // itself, which is not greater than the limit, so it only sets the bar again to
                // the same value.
                if (radius > fragment.maxRadiusLimit) {
                    fragment.maxRadiusEdit.setText("" + fragment.maxRadiusLimit);
                    fragment.maxRadiusSeekBer.setProgress(fragment.maxRadiusLimit);
                } else {
                    fragment.maxRadiusSeekBer.setProgress(radius);
                }

            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!fragment.maxRadiusSyncing) {
            fragment.maxRadiusTextChanging = false;
        }
    }
}
