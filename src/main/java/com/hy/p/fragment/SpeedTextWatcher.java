/*
 * Keeps the speed text field and the seek bar in step. Typed values move the bar, and a value
 * above maxSpeed is replaced by maxSpeed. While speedUpdating is true the watcher does nothing.
 * Otherwise speedEditing is true from before to after each text change.
 */
package com.hy.p.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class SpeedTextWatcher implements TextWatcher {
    final WayPointFragment f;

    SpeedTextWatcher(WayPointFragment f) {
        this.f = f;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!f.speedUpdating) {
            f.speedEditing = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text is skipped, so clearing the field leaves the bar where it was.
        if (!f.speedUpdating && !s.toString().isEmpty()) {
            int speed = Integer.parseInt(s.toString());
            // Example: with maxSpeed 15, typing 20 sets the text to "15" and the bar to 15. That
            // setText runs this watcher again with "15", which only sets the bar.
            if (speed > f.maxSpeed) {
                f.speedEdit.setText(f.maxSpeed + "");
                f.speedSeekBar.setProgress(f.maxSpeed);
            } else {
                f.speedSeekBar.setProgress(speed);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!f.speedUpdating) {
            f.speedEditing = false;
        }
    }
}
