/*
 * Debounced click handler held by the view binding; each accepted click goes unchanged to
 * HelpActivity.onViewClicked, which branches on the view.
 */
package com.hy.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpClickListener extends DebouncingOnClickListener {
  final HelpActivity_ViewBinding binding;

  final HelpActivity activity;

  HelpClickListener(HelpActivity_ViewBinding binding, HelpActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
