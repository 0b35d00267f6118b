/*
 * Debounced click handler held by the view binding; clicks that pass the debounce reach
 * FlyRecorderActivity.onViewClicked unchanged, and that method decides what the view does.
 */
package com.hy.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlyRecorderClickListener3 extends DebouncingOnClickListener {
  final FlyRecorderActivity_ViewBinding binding;

  final FlyRecorderActivity activity;

  FlyRecorderClickListener3(FlyRecorderActivity_ViewBinding binding, FlyRecorderActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
