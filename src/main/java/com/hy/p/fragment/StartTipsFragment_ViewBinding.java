/*
 * Binds no fields on StartTipsFragment. It only attaches debounced listeners to close_img and
 * know_tv, and both call onViewClicked, which dismisses and then tells the Callback. Unbind
 * detaches both listeners, and calling it a second time throws.
 */
package com.hy.p.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;

public class StartTipsFragment_ViewBinding implements Unbinder {
  private StartTipsFragment target;

  private View closeImgView;

  private View knowTvView;

  @UiThread
  public StartTipsFragment_ViewBinding(final StartTipsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain both buttons.
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClicked'");
    closeImgView = view;
    view.setOnClickListener(new StartTipsCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.know_tv, "method 'onViewClicked'");
    knowTvView = view;
    view.setOnClickListener(new StartTipsKnowClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // There are no target fields to clear, so unbind only drops its own reference and the two
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeImgView.setOnClickListener(null);
    closeImgView = null;
    knowTvView.setOnClickListener(null);
    knowTvView = null;
  }
}
