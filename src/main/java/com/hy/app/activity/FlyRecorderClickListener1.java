/*
 * Debounced click handler held by the view binding: each click that passes the debounce goes
 * unchanged to FlyRecorderActivity.onViewClicked, which picks the action from the view.
 */
package com.hy.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlyRecorderClickListener1 extends DebouncingOnClickListener {
  final FlyRecorderActivity_ViewBinding binding;

  final FlyRecorderActivity activity;

  FlyRecorderClickListener1(FlyRecorderActivity_ViewBinding binding, FlyRecorderActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
