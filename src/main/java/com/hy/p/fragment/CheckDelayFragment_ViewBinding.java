/*
 * Connects CheckDelayFragment to its layout. It looks up the cancel and submit views, stores the
 * submit view in the fragment's submitTv, and gives each view a debounced listener that calls
 * onViewClicked. unbind reverses this once; a second call throws.
 */
package com.hy.p.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;

public class CheckDelayFragment_ViewBinding implements Unbinder {
  private CheckDelayFragment target;

  private View cancelTvView;

  private View submitTvView;

  @UiThread
  public CheckDelayFragment_ViewBinding(final CheckDelayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The text names the field or
    // method that needed it, for use in that error.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView = view;
    view.setOnClickListener(new CheckDelayCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new CheckDelaySubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckDelayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails the null check above.
    this.target = null;

    target.submitTv = null;

    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
