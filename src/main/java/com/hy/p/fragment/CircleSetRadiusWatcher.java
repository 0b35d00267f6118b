/*
 * Mirrors typed radius values onto radiusSeekbar and caps them at radiusLimit. Every callback is
 * skipped while radiusSyncing is set; otherwise radiusTextChanging is true only between the before
 * and after callbacks of an edit.
 */
package com.hy.p.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class CircleSetRadiusWatcher implements TextWatcher {
    final CircleSetFragment fragment;

    CircleSetRadiusWatcher(CircleSetFragment circleSetFragment) {
        fragment = circleSetFragment;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!fragment.radiusSyncing) {
            fragment.radiusTextChanging = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!fragment.radiusSyncing) {
            if (!s.toString().isEmpty()) {
                // Empty text is skipped before parsing; text that is not a valid int, such as a
                // number past 2147483647, makes parseInt throw NumberFormatException, which is not
                // caught here.
                int radius = Integer.parseInt(s.toString());
                if (radius > fragment.radiusLimit) {
                    fragment.radiusEdit.setText("" + fragment.radiusLimit);
                    fragment.radiusSeekbar.setProgress(fragment.radiusLimit);
                } else {
                    fragment.radiusSeekbar.setProgress(radius);
                }

            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!fragment.radiusSyncing) {
            fragment.radiusTextChanging = false;
        }
    }
}
