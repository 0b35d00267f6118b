/*
 * Debounced click handler held by the view binding: each click that passes the debounce goes
 * unchanged to Explain5GActivity.onViewClicked, which picks the action from the view.
 */
package com.hy.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Explain5GClickListener extends DebouncingOnClickListener {
  final Explain5GActivity_ViewBinding binding;

  final Explain5GActivity activity;

  Explain5GClickListener(Explain5GActivity_ViewBinding binding, Explain5GActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
