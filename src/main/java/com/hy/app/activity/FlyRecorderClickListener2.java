/*
 * One of the debounced click handlers held by the view binding; each accepted click is passed
 * unchanged to FlyRecorderActivity.onViewClicked, which branches on the view.
 */
package com.hy.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlyRecorderClickListener2 extends DebouncingOnClickListener {
  final FlyRecorderActivity_ViewBinding binding;

  final FlyRecorderActivity activity;

  FlyRecorderClickListener2(FlyRecorderActivity_ViewBinding binding, FlyRecorderActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
