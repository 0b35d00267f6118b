/*
 * Gives ExplainAppActivity's back view a click listener built with this binding and the activity.
 * unbind takes the listener off again and may be called once.
 */
package com.hy.app.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;

/**
 * Binds ExplainAppActivity's back button to onViewClicked.
 */
public class ExplainAppActivity_ViewBinding implements Unbinder {
  private ExplainAppActivity target;

  private View backTvView;

  @UiThread
  public ExplainAppActivity_ViewBinding(final ExplainAppActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws, naming onViewClicked, if back_tv is not under source.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    backTvView = view;
    view.setOnClickListener(new ExplainAppClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
