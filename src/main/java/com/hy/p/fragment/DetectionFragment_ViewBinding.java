/*
 * Hooks the close image in DetectionFragment's layout to a DetectionClickListener built with this
 * binding and the fragment. The fragment has no bound fields, so unbind only detaches that
 * listener and clears the view. A second unbind call throws.
 */
package com.hy.p.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;

public class DetectionFragment_ViewBinding implements Unbinder {
  private DetectionFragment target;

  private View closeImgView;

  @UiThread
  public DetectionFragment_ViewBinding(final DetectionFragment target, View source) {
    this.target = target;

    // Throws if the layout has no close_img view.
    closeImgView = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClicked'");
    closeImgView.setOnClickListener(new DetectionClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target null, any later unbind fails the check above.
    target = null;

    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
