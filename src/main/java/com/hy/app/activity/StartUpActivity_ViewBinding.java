/*
 * Finds the six buttons in the inflated layout and gives each its own listener, built from this
 * binding and the activity; the views are kept only so unbind() can detach those listeners,
 * because none of them is stored on the activity.
 */
package com.hy.app.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;

/**
 * Binds StartUpActivity's six buttons to onViewClicked.
 */
public class StartUpActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() throws IllegalStateException.
   */
  private StartUpActivity target;

  private View flyTvView;

  private View galleryTvView;

  private View settingTvView;

  private View flySetTvView;

  private View recordTvView;

  private View helpTvView;

  @UiThread
  public StartUpActivity_ViewBinding(final StartUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the text is used in that
    // failure's message.
    view = Utils.findRequiredView(source, R.id.fly_tv, "method 'onViewClicked'");
    flyTvView = view;
    view.setOnClickListener(new StartUpClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.gallery_tv, "method 'onViewClicked'");
    galleryTvView = view;
    view.setOnClickListener(new StartUpClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.setting_tv, "method 'onViewClicked'");
    settingTvView = view;
    view.setOnClickListener(new StartUpClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.fly_set_tv, "method 'onViewClicked'");
    flySetTvView = view;
    view.setOnClickListener(new StartUpClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.record_tv, "method 'onViewClicked'");
    recordTvView = view;
    view.setOnClickListener(new StartUpClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.help_tv, "method 'onViewClicked'");
    helpTvView = view;
    view.setOnClickListener(new StartUpClickListener6(this, target));
  }

  /**
   * No activity fields are cleared here, because the constructor set none; only the listeners and
   * the kept views are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before the reference to its view is dropped, as this field is the
    // binding's only handle on that button.
    flyTvView.setOnClickListener(null);
    flyTvView = null;
    galleryTvView.setOnClickListener(null);
    galleryTvView = null;
    settingTvView.setOnClickListener(null);
    settingTvView = null;
    flySetTvView.setOnClickListener(null);
    flySetTvView = null;
    recordTvView.setOnClickListener(null);
    recordTvView = null;
    helpTvView.setOnClickListener(null);
    helpTvView = null;
  }
}
