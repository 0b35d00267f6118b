/*
 * Finds CalibrationMagActivity's tips view and stores it in the activity. The back view and the
 * start view each get their own click listener, built with this binding and the activity. unbind
 * undoes all of this once.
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
 * Binds CalibrationMagActivity's tips and its back and start buttons.
 */
public class CalibrationMagActivity_ViewBinding implements Unbinder {
  private CalibrationMagActivity target;

  private View backTvView;

  private View startTvView;

  @UiThread
  public CalibrationMagActivity_ViewBinding(final CalibrationMagActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field or method, when its id is absent from
    // source.
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    backTvView = view;
    view.setOnClickListener(new CalibrationMagClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.start_tv, "method 'onViewClicked'");
    startTvView = view;
    view.setOnClickListener(new CalibrationMagClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CalibrationMagActivity target = this.target;
    // The local copy is taken before target is nulled, so the activity's field can still be
    // cleared below. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTv = null;

    // Both listeners are removed, so neither view keeps the activity reachable.
    backTvView.setOnClickListener(null);
    backTvView = null;
    startTvView.setOnClickListener(null);
    startTvView = null;
  }
}
