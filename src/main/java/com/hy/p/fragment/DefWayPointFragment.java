/*
 * Edits five waypoint-route defaults, each shown both as an EditText number and as a SeekBar
 * position. onCreateView links each pair through the base class's bind, passing a limit, a
 * starting value and a per-field watcher. onProgressChanged copies bar moves into the matching
 * edit. On submit the callback gets the five bar positions in the order height, max height, max
 * radius, speed, hover time. The dialog closes after any handled click.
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
 * The defaults of a waypoint route: height of new points, the route's highest height and widest
 * radius, speed and hover time.
 */
public class DefWayPointFragment extends PlanDialogFragment {
    EditText hightEdit, maxHightEdit, maxRadiusEdit, speedEdit, standingTimeEdit;
    SeekBar hightSeekBar, maxHightSeekBar, maxRadiusSeekBer, speedSeekBar, standingSeekBar;
    /**
     * Each limit is handed to bind with its pair. Max radius allows the widest range, 800, against
     * 120 for both heights.
     */
    int heightLimit = 120, maxHeightLimit = 120, maxRadiusLimit = 800, speedLimit = 10, standingTimeLimit = 60;
    /**
     * Each syncing flag is true only while onProgressChanged writes that field's edit.
     */
    boolean heightSyncing, maxHeightSyncing, maxRadiusSyncing, speedSyncing, standingTimeSyncing;
    /**
     * While a field's text-changing flag is set, onProgressChanged does not copy that field's bar
     * into its edit.
     */
    boolean heightTextChanging, maxHeightTextChanging, maxRadiusTextChanging, speedTextChanging, standingTimeTextChanging;
    private Callback callback;

    public static DefWayPointFragment newInstance(int height, int maxHeight, int maxRadius, int speed, int standingTime) {
        return new DefWayPointFragment().withValues(height, maxHeight, maxRadius, speed, standingTime);
    }

    public DefWayPointFragment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    int layoutId() {
        return R.layout.fragment_def_way_point;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // value's index follows the argument order of withValues in newInstance: 0 height, 1 max
        // height, 2 max radius, 3 speed, 4 standing time.
        bind(hightEdit, hightSeekBar, heightLimit, value(0), new DefWayPointHeightWatcher(this));
        bind(maxHightEdit, maxHightSeekBar, maxHeightLimit, value(1), new DefWayPointMaxHeightWatcher(this));
        bind(maxRadiusEdit, maxRadiusSeekBer, maxRadiusLimit, value(2), new DefWayPointMaxRadiusWatcher(this));
        bind(speedEdit, speedSeekBar, speedLimit, value(3), new DefWayPointSpeedWatcher(this));
        bind(standingTimeEdit, standingSeekBar, standingTimeLimit, value(4), new DefWayPointStandingTimeWatcher(this));
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        String text = String.valueOf(progress);
        // At most one branch matches a bar. A bar's progress reaches its edit only when that
        // field's text-changing flag is clear, and the syncing flag marks the write.
        if (bar == hightSeekBar && !heightTextChanging) {
            heightSyncing = true;
            hightEdit.setText(text);
            heightSyncing = false;
        } else if (bar == maxHightSeekBar && !maxHeightTextChanging) {
            maxHeightSyncing = true;
            maxHightEdit.setText(text);
            maxHeightSyncing = false;
        } else if (bar == maxRadiusSeekBer && !maxRadiusTextChanging) {
            maxRadiusSyncing = true;
            maxRadiusEdit.setText(text);
            maxRadiusSyncing = false;
        } else if (bar == speedSeekBar && !speedTextChanging) {
            speedSyncing = true;
            speedEdit.setText(text);
            speedSyncing = false;
        } else if (bar == standingSeekBar && !standingTimeTextChanging) {
            standingTimeSyncing = true;
            standingTimeEdit.setText(text);
            standingTimeSyncing = false;
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.submit_tv && callback != null) {
            // Bar positions are reported, not edit text. For example, a hover bar at 15 reports
            // 15.
            callback.onDefWayPointSet(hightSeekBar.getProgress(), maxHightSeekBar.getProgress(), maxRadiusSeekBer.getProgress(),
                    speedSeekBar.getProgress(), standingSeekBar.getProgress());
        }
        // Reached for cancel as well, which closes the dialog without calling the callback.
        dismiss();
    }

    public interface Callback {
        void onDefWayPointSet(int height, int maxHeight, int maxRadius, int speed, int standingTime);
    }
}
