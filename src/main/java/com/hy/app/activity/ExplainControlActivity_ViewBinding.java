/*
 * Gives ExplainControlActivity's back view a click listener built with this binding and the
 * activity. unbind removes that listener, and it may be called only once.
 */
package com.hy.app.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;

/**
 * Binds ExplainControlActivity's back button to onViewClicked.
 */
public class ExplainControlActivity_ViewBinding implements Unbinder {
  private ExplainControlActivity target;

  private View backTvView;

  @UiThread
  public ExplainControlActivity_ViewBinding(final ExplainControlActivity target, View source) {
    this.target = target;

    View view;
    // Throws, with onViewClicked in the message, when source holds no back_tv view.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    backTvView = view;
    view.setOnClickListener(new ExplainControlClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
