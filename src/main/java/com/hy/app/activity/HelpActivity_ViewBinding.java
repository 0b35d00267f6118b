/*
 * Looks up HelpActivity's back view and its four entries and gives each a new HelpClickListener
 * built with this binding and the activity. No view is stored in the activity, so unbind only
 * detaches the five listeners and clears this binding's own fields.
 */
package com.hy.app.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;

/**
 * Binds HelpActivity's back button and its four entries to onViewClicked.
 */
public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View backTvView;

  private View appTvView;

  private View controlTvView;

  private View fiveGTvView;

  private View manualTvView;

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming onViewClicked, if its id is missing from source. The lookups run
    // in this order, so the first missing id is the one reported.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    backTvView = view;
    view.setOnClickListener(new HelpClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.app_tv, "method 'onViewClicked'");
    appTvView = view;
    view.setOnClickListener(new HelpClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.control_tv, "method 'onViewClicked'");
    controlTvView = view;
    view.setOnClickListener(new HelpClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.five_g_tv, "method 'onViewClicked'");
    fiveGTvView = view;
    view.setOnClickListener(new HelpClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.manual_tv, "method 'onViewClicked'");
    manualTvView = view;
    view.setOnClickListener(new HelpClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
    appTvView.setOnClickListener(null);
    appTvView = null;
    controlTvView.setOnClickListener(null);
    controlTvView = null;
    fiveGTvView.setOnClickListener(null);
    fiveGTvView = null;
    manualTvView.setOnClickListener(null);
    manualTvView = null;
  }
}
