/*
 * Debounced click handler held by the view binding; accepted clicks reach
 * StartUpActivity.onViewClicked unchanged, and that method branches on the view.
 */
package com.hy.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartUpClickListener2 extends DebouncingOnClickListener {
  final StartUpActivity_ViewBinding binding;

  final StartUpActivity activity;

  StartUpClickListener2(StartUpActivity_ViewBinding binding, StartUpActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
