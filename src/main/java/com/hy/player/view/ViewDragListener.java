/*
 * Callback interface, extending OnItemClickListener, that receives the view and its position when
 * a drag starts, changes and finishes.
 */
package com.hy.player.view;

import android.view.View;

import com.hy.app.hyclient.OnItemClickListener;

/**
 * Get notifications during drag session.
 */
public interface ViewDragListener extends OnItemClickListener {
  void onDragStarted(View view, int position);

  void onDragFinished(View view, int position);

  void onDragChanged(View view, int position);
}
