/*
 * Keeps the standing-time text field and its seek bar in step. Typed values move the bar, and
 * anything over maxStandingTime is cut back to that maximum. While standingUpdating is true the
 * watcher does nothing. Otherwise standingEditing is true from before to after each text change.
 */
package com.hy.p.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class StandingTimeTextWatcher implements TextWatcher {
    final WayPointFragment f;

    StandingTimeTextWatcher(WayPointFragment f) {
        this.f = f;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!f.standingUpdating) {
            f.standingEditing = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text is skipped, so clearing the field leaves the bar where it was.
        if (!f.standingUpdating && !s.toString().isEmpty()) {
            int time = Integer.parseInt(s.toString());
            // Example: with maxStandingTime 60, typing 90 sets the text to "60" and the bar to 60.
            // That setText runs this watcher again with "60", which only sets the bar.
            if (time > f.maxStandingTime) {
                f.standingTimeEdit.setText(f.maxStandingTime + "");
                f.standingSeekBar.setProgress(f.maxStandingTime);
            } else {
                f.standingSeekBar.setProgress(time);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!f.standingUpdating) {
            f.standingEditing = false;
        }
    }
}
