/*
 * Debounced click handler held by the view binding; each accepted click goes unchanged to
 * StartUpActivity.onViewClicked, which branches on the view.
 */
package com.hy.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartUpClickListener1 extends DebouncingOnClickListener {
  final StartUpActivity_ViewBinding binding;

  final StartUpActivity activity;

  StartUpClickListener1(StartUpActivity_ViewBinding binding, StartUpActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
