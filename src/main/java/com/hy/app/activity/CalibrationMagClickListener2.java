/*
 * Debounced click handler: ButterKnife's DebouncingOnClickListener calls doClick only for clicks
 * it does not drop, and doClick passes the clicked view on to
 * CalibrationMagActivity.onViewClicked.
 */
package com.hy.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CalibrationMagClickListener2 extends DebouncingOnClickListener {
  final CalibrationMagActivity_ViewBinding binding;
  final CalibrationMagActivity activity;

  CalibrationMagClickListener2(CalibrationMagActivity_ViewBinding binding, CalibrationMagActivity activity) { this.binding = binding; this.activity = activity; }

  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
