/*
 * Stores FlyRecorderActivity's record list in the activity. It attaches three separate click
 * listeners, one each for the back, select-all and delete views, all built with this binding and
 * the activity. unbind clears the list field and removes the three listeners.
 */
package com.hy.app.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;

/**
 * Binds FlyRecorderActivity's list and its back, select-all and delete buttons.
 */
public class FlyRecorderActivity_ViewBinding implements Unbinder {
  private FlyRecorderActivity target;

  private View backTvView;

  private View selectAllTvView;

  private View deleteTvView;

  @UiThread
  public FlyRecorderActivity_ViewBinding(final FlyRecorderActivity target, View source) {
    this.target = target;

    View view;
    // record_list must be a ListView; a missing view or another type throws here, naming the
    // recordList field.
    target.recordList = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'recordList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    backTvView = view;
    view.setOnClickListener(new FlyRecorderClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.select_all_tv, "method 'onViewClicked'");
    selectAllTvView = view;
    view.setOnClickListener(new FlyRecorderClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onViewClicked'");
    deleteTvView = view;
    view.setOnClickListener(new FlyRecorderClickListener3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FlyRecorderActivity target = this.target;
    // unbind runs once; a repeat throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordList = null;

    // Each of the three views loses its listener, so none of them keeps the activity reachable.
    backTvView.setOnClickListener(null);
    backTvView = null;
    selectAllTvView.setOnClickListener(null);
    selectAllTvView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
  }
}
