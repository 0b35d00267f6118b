/*
 * Debounced click handler: DebouncingOnClickListener calls doClick only for clicks it does not
 * drop, and doClick forwards the clicked view unchanged to PreviewActivity.onViewClicked.
 */
package com.hy.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewClickListener2 extends DebouncingOnClickListener {
  final PreviewActivity_ViewBinding binding;
  final PreviewActivity activity;

  PreviewClickListener2(PreviewActivity_ViewBinding binding, PreviewActivity activity) { this.binding = binding; this.activity = activity; }

  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
