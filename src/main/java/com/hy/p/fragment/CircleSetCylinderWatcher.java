/*
 * Keeps the fragment's cylinder seek bar in step with its text field and caps typed values at
 * cylinderLimit. While cylinderSyncing is set, every callback does nothing; otherwise
 * cylinderTextChanging is true from beforeTextChanged to afterTextChanged of each edit.
 */
package com.hy.p.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class CircleSetCylinderWatcher implements TextWatcher {
    final CircleSetFragment fragment;

    CircleSetCylinderWatcher(CircleSetFragment circleSetFragment) {
        fragment = circleSetFragment;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!fragment.cylinderSyncing) {
            fragment.cylinderTextChanging = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!fragment.cylinderSyncing) {
            if (!s.toString().isEmpty()) {
                int cylinder = Integer.parseInt(s.toString());
                // Example with a limit of 50: typing 62 rewrites the text to 50 and moves the bar
                // to 50. The rewrite runs these callbacks again, and that nested pass finds 50
                // within the limit.
                if (cylinder > fragment.cylinderLimit) {
                    fragment.cylinderEdit.setText("" + fragment.cylinderLimit);
                    fragment.cylinderSeekBar.setProgress(fragment.cylinderLimit);
                } else {
                    fragment.cylinderSeekBar.setProgress(cylinder);
                }

            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!fragment.cylinderSyncing) {
            fragment.cylinderTextChanging = false;
        }
    }
}
