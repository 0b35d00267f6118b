/*
 * Debounced click handler: DebouncingOnClickListener calls doClick only for clicks it does not
 * drop, and doClick passes the clicked view unchanged to PlayerActivity.onViewClicked.
 */
package com.hy.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerClickListener4 extends DebouncingOnClickListener {
  final PlayerActivity_ViewBinding binding;
  final PlayerActivity activity;

  PlayerClickListener4(PlayerActivity_ViewBinding binding, PlayerActivity activity) { this.binding = binding; this.activity = activity; }

  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
