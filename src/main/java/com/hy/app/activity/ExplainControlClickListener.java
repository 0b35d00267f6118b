/*
 * Debounced click handler held by the view binding: each click that passes the debounce is passed
 * unchanged to ExplainControlActivity.onViewClicked, which picks the action from the view.
 */
package com.hy.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExplainControlClickListener extends DebouncingOnClickListener {
  final ExplainControlActivity_ViewBinding binding;

  final ExplainControlActivity activity;

  ExplainControlClickListener(ExplainControlActivity_ViewBinding binding, ExplainControlActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
