package com.hy.player.view;

import android.view.View;

import com.hy.p.listener.ItemClickListener;

/**
 * Get notifications during drag session.
 */
public interface ViewDragListener extends ItemClickListener {
  /**
   * This redeclares ItemClickListener's method, so both share one signature.
   */
  @Override
  void onDragStarted(View view, int position);

  void onDragFinished(View view, int position);

  void onDragChanged(View view, int position);
}
