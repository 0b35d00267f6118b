/*
 * Dialog for a route's speed (0 to 10) and hover time (0 to 60). Each value has a field and a seek
 * bar, wired by the base's bind. onProgressChanged copies a bar's value into its field unless that
 * field's Editing flag is set. Its Updating flag is raised around that write. Either button
 * dismisses, and submit reports the two bars' progress to the Callback.
 */
package com.hy.p.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.hy.p.R;

/**
 * The speed and hover time of the route's points, set before it is flown.
 */
public class WayPointFragment extends PlanDialogFragment {
    EditText speedEdit, standingTimeEdit;
    SeekBar speedSeekBar, standingSeekBar;
    /**
     * These become the bars' maxima in bind, so the bars range over 0 to 10 and 0 to 60.
     */
    int maxSpeed = 10, maxStandingTime = 60;
    /**
     * The Editing flags are only read here: while one is set, a bar change does not write back
     * into its field. The Updating flags are set only around this class's own setText.
     */
    boolean speedUpdating, speedEditing, standingUpdating, standingEditing;
    private Callback callback;

    public static WayPointFragment newInstance(int speed, int standingTime) {
        return new WayPointFragment().withValues(speed, standingTime);
    }

    public WayPointFragment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    int layoutId() {
        return R.layout.fragment_way_point;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // value(0) and value(1) follow the newInstance order. setMax runs before setProgress, so
        // newInstance(15, 30) leaves the speed bar at 10 while its field shows "15". The bar
        // listener is attached last, so that clamp does not rewrite the field.
        bind(speedEdit, speedSeekBar, maxSpeed, value(0), new SpeedTextWatcher(this));
        bind(standingTimeEdit, standingSeekBar, maxStandingTime, value(1), new StandingTimeTextWatcher(this));
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (bar == speedSeekBar && !speedEditing) {
            speedUpdating = true;
            // Updating is true only for the duration of this setText, so the watcher it triggers
            // can tell this write from typing.
            speedEdit.setText(String.valueOf(progress));
            speedUpdating = false;
        } else if (bar == standingSeekBar && !standingEditing) {
            standingUpdating = true;
            standingTimeEdit.setText(String.valueOf(progress));
            standingUpdating = false;
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.submit_tv && callback != null) {
            // Reads the bars, not the text. An emptied or out-of-range field reports the bar's
            // value, for example 10 rather than 15.
            callback.onWayPointSet(speedSeekBar.getProgress(), standingSeekBar.getProgress());
        }
        // Any button closes the dialog, and only submit reaches the callback.
        dismiss();
    }

    public interface Callback {
        void onWayPointSet(int speed, int standingTime);
    }
}
