/*
 * Debounced click handler held by the view binding: each click that passes the debounce goes
 * unchanged to ExplainAppActivity.onViewClicked, which picks the action from the view.
 */
package com.hy.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExplainAppClickListener extends DebouncingOnClickListener {
  final ExplainAppActivity_ViewBinding binding;

  final ExplainAppActivity activity;

  ExplainAppClickListener(ExplainAppActivity_ViewBinding binding, ExplainAppActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
