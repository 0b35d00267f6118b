/*
 * Binds SlideUnlockFragment's slide view field and sends debounced clicks on close_img to
 * onViewClicked, which dismisses. Unbind nulls the field, detaches the close listener and throws
 * if called twice.
 */
package com.hy.p.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;
import com.hy.player.view.SlideUnlockView;

public class SlideUnlockFragment_ViewBinding implements Unbinder {
  private SlideUnlockFragment target;

  private View closeImgView;

  @UiThread
  public SlideUnlockFragment_ViewBinding(final SlideUnlockFragment target, View source) {
    this.target = target;

    View view;
    // The fragment calls methods on this field right after super.onCreateView, so the binding must
    // be in place by then. A missing id or wrong type throws here.
    target.slideUnlockView = Utils.findRequiredViewAsType(source, R.id.slide_unlock_view, "field 'slideUnlockView'", SlideUnlockView.class);
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClicked'");
    closeImgView = view;
    // The close button does not involve the slide view, so closing this way never reaches the
    // UnlockListener.
    view.setOnClickListener(new SlideUnlockClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideUnlockFragment target = this.target;
    // A second unbind throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideUnlockView = null;

    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
