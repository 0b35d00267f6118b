/*
 * Edits four orbit values, each shown both as a number in an EditText and as a SeekBar position.
 * onCreateView links each pair through the base class's bind, passing a limit, a starting value
 * and a per-field watcher. onProgressChanged copies bar moves into the matching edit. On submit
 * the callback gets the four bar positions, not the edit text, and the dialog then closes. Cancel
 * only closes it.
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
 * An orbit: its height, radius, speed and the height it climbs per turn (cylinder).
 */
public class CircleSetFragment extends PlanDialogFragment {
    EditText hightEdit, radiusEdit, speedEdit, cylinderEdit;
    SeekBar heightSeekBar, radiusSeekbar, speedSeekBar, cylinderSeekBar;
    int heightLimit = 120, radiusLimit = 100, speedLimit = 10, cylinderLimit = 20;
    /**
     * Each syncing flag is true only while onProgressChanged is writing that field's edit.
     */
    boolean heightSyncing, radiusSyncing, speedSyncing, cylinderSyncing;
    /**
     * While a field's text-changing flag is set, onProgressChanged leaves that field's edit
     * untouched.
     */
    boolean heightTextChanging, radiusTextChanging, speedTextChanging, cylinderTextChanging;
    private Callback callback;

    public static CircleSetFragment newInstance(int height, int radius, int speed, int cylinder) {
        return new CircleSetFragment().withValues(height, radius, speed, cylinder);
    }

    public CircleSetFragment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    int layoutId() {
        return R.layout.fragment_circle_set;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The index given to value matches that quantity's position in newInstance's withValues
        // call: 0 height, 1 radius, 2 speed, 3 cylinder.
        bind(hightEdit, heightSeekBar, heightLimit, value(0), new CircleSetHeightWatcher(this));
        bind(radiusEdit, radiusSeekbar, radiusLimit, value(1), new CircleSetRadiusWatcher(this));
        bind(speedEdit, speedSeekBar, speedLimit, value(2), new CircleSetSpeedWatcher(this));
        bind(cylinderEdit, cylinderSeekBar, cylinderLimit, value(3), new CircleSetCylinderWatcher(this));
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        String text = String.valueOf(progress);
        // Each bar matches at most one branch. The flag pairs keep a field's edit and bar from
        // rewriting each other: a bar move is copied only when that field's text-changing flag is
        // clear.
        if (bar == heightSeekBar && !heightTextChanging) {
            heightSyncing = true;
            hightEdit.setText(text);
            heightSyncing = false;
        } else if (bar == radiusSeekbar && !radiusTextChanging) {
            radiusSyncing = true;
            radiusEdit.setText(text);
            radiusSyncing = false;
        } else if (bar == speedSeekBar && !speedTextChanging) {
            speedSyncing = true;
            speedEdit.setText(text);
            speedSyncing = false;
        } else if (bar == cylinderSeekBar && !cylinderTextChanging) {
            cylinderSyncing = true;
            cylinderEdit.setText(text);
            cylinderSyncing = false;
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.submit_tv && callback != null) {
            // Values come from the bars. For example, a radius bar at 40 reports 40 whatever text
            // the radius edit holds.
            callback.onCircleSet(heightSeekBar.getProgress(), radiusSeekbar.getProgress(), speedSeekBar.getProgress(), cylinderSeekBar.getProgress());
        }
        dismiss();
    }

    public interface Callback {
        void onCircleSet(int height, int radius, int speed, int cylinder);
    }
}
