/*
 * Debounced click handler held by the view binding; each click passing the debounce is handed
 * unchanged to StartUpActivity.onViewClicked for dispatch.
 */
package com.hy.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartUpClickListener4 extends DebouncingOnClickListener {
  final StartUpActivity_ViewBinding binding;

  final StartUpActivity activity;

  StartUpClickListener4(StartUpActivity_ViewBinding binding, StartUpActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
