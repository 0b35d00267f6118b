/*
 * Debounced click listener that passes each clicked view to CalibrationActivity.onViewClicked; the
 * binding is stored as a field but never read here.
 */
package com.hy.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CalibrationClickListener extends DebouncingOnClickListener {

    final CalibrationActivity_ViewBinding binding;
    final CalibrationActivity activity;

    CalibrationClickListener(CalibrationActivity_ViewBinding binding, CalibrationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onViewClicked(p);
    }

}
