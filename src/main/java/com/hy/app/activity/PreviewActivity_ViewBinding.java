/*
 * Wires PreviewActivity's views from a source view into its fields and sets a click listener on
 * each of the four buttons; unbind() undoes all of this. Each clickable view is also kept in a
 * field of this binding, so unbind() can still remove its listener after the activity's field has
 * been nulled.
 */
package com.hy.app.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.hy.p.R;
import com.hy.player.view.PreviewSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds PreviewActivity's views; back, play/pause, delete and next go to onViewClicked.
 */
public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  private View backImgView, controlImgView, deleteImgView, nextTvView;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another type; the quoted field
    // name goes into that error message.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", PreviewSeekBar.class);
    // Each clickable view is first found as a plain View and kept for unbind. It is then cast into
    // the activity's typed field.
    backImgView = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(backImgView, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView.setOnClickListener(new PreviewClickListener1(this, target));
    controlImgView = Utils.findRequiredView(source, R.id.control_img, "field 'controlImg' and method 'onViewClicked'");
    target.controlImg = Utils.castView(controlImgView, R.id.control_img, "field 'controlImg'", ImageView.class);
    controlImgView.setOnClickListener(new PreviewClickListener2(this, target));
    deleteImgView = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
    target.deleteImg = Utils.castView(deleteImgView, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    deleteImgView.setOnClickListener(new PreviewClickListener3(this, target));
    nextTvView = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(nextTvView, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvView.setOnClickListener(new PreviewClickListener4(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.timeTv = null;
    target.seekBar = null;
    target.backImg = null;
    target.controlImg = null;
    target.deleteImg = null;
    target.nextTv = null;

    // Listeners are removed before the views are dropped, so the views no longer keep the
    // listeners, which were built with this binding and the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    controlImgView.setOnClickListener(null);
    controlImgView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
