/*
 * Debounced click handler: DebouncingOnClickListener calls doClick only for clicks its debounce
 * lets through, and doClick passes the clicked view unchanged to SettingActivity.onViewClicked.
 */
package com.hy.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener17 extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  SettingClickListener17(SettingActivity_ViewBinding binding, SettingActivity activity) { this.binding = binding; this.activity = activity; }

  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
