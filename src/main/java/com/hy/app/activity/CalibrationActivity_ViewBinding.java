/*
 * Looks up CalibrationActivity's views in the given root, stores the tips view in the activity and
 * attaches a click listener, built with this binding and the activity, to the start view. unbind
 * reverses both steps and may run only once.
 */
package com.hy.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;

/**
 * Binds CalibrationActivity's tips and its start button.
 */
public class CalibrationActivity_ViewBinding implements Unbinder {
  private CalibrationActivity target;

  private View startTvView;

  @UiThread
  public CalibrationActivity_ViewBinding(final CalibrationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view is of another type.
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_tv, "method 'onViewClicked'");
    startTvView = view;
    view.setOnClickListener(new CalibrationClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CalibrationActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTv = null;

    // Removing the listener drops the start view's reference to the activity.
    startTvView.setOnClickListener(null);
    startTvView = null;
  }
}
