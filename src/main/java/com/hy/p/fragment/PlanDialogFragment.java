package com.hy.p.fragment;

import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

/**
 * A flight plan dialog: each value has a field and a seek bar kept in step. The field's watcher
 * moves the bar; a drag of the bar writes the field (its subclass's onProgressChanged). The plan
 * takes the bars' values, so an emptied field keeps its last one.
 */
abstract class PlanDialogFragment extends BindingDialogFragment implements SeekBar.OnSeekBarChangeListener {

    /** Keeps the values the dialog opens with in its arguments. */
    @SuppressWarnings("unchecked")
    <T extends PlanDialogFragment> T withValues(int... values) {
        Bundle args = new Bundle();
        args.putIntArray("values", values);
        setArguments(args);
        return (T) this;
    }

    int value(int index) {
        return getArguments().getIntArray("values")[index];
    }

    void bind(EditText edit, SeekBar bar, int max, int value, TextWatcher watcher) {
        bar.setMax(max);
        bar.setProgress(value);
        edit.setText(String.valueOf(value));
        edit.addTextChangedListener(watcher);
        bar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
