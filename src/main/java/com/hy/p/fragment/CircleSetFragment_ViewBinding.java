/*
 * Binds CircleSetFragment's four edit fields and four bar fields from the layout. It also hooks
 * the cancel and submit views to debounced listeners that both call onViewClicked. Each lookup
 * throws if its id is missing or the view has the wrong type, so a layout mismatch fails at bind
 * time. unbind nulls the eight fields, detaches both listeners and can run only once.
 */
package com.hy.p.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;

public class CircleSetFragment_ViewBinding implements Unbinder {
  private CircleSetFragment target;

  private View cancelTvView;

  private View submitTvView;

  @UiThread
  public CircleSetFragment_ViewBinding(final CircleSetFragment target, View source) {
    this.target = target;

    target.hightEdit = Utils.findRequiredViewAsType(source, R.id.hight_edit, "field 'hightEdit'", EditText.class);
    target.heightSeekBar = Utils.findRequiredViewAsType(source, R.id.height_seek_bar, "field 'heightSeekBar'", SeekBar.class);
    target.radiusEdit = Utils.findRequiredViewAsType(source, R.id.radius_edit, "field 'radiusEdit'", EditText.class);
    target.radiusSeekbar = Utils.findRequiredViewAsType(source, R.id.radius_seekbar, "field 'radiusSeekbar'", SeekBar.class);
    target.speedEdit = Utils.findRequiredViewAsType(source, R.id.speed_edit, "field 'speedEdit'", EditText.class);
    target.speedSeekBar = Utils.findRequiredViewAsType(source, R.id.speed_seek_bar, "field 'speedSeekBar'", SeekBar.class);
    target.cylinderEdit = Utils.findRequiredViewAsType(source, R.id.cylinder_edit, "field 'cylinderEdit'", EditText.class);
    target.cylinderSeekBar = Utils.findRequiredViewAsType(source, R.id.cylinder_seek_bar, "field 'cylinderSeekBar'", SeekBar.class);
    // The two click views are kept only in this binding, not in the fragment, so that unbind can
    // detach their listeners.
    cancelTvView = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView.setOnClickListener(new CircleSetCancelClickListener(this, target));
    submitTvView = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitTvView.setOnClickListener(new CircleSetSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSetFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hightEdit = null;
    target.heightSeekBar = null;
    target.radiusEdit = null;
    target.radiusSeekbar = null;
    target.speedEdit = null;
    target.speedSeekBar = null;
    target.cylinderEdit = null;
    target.cylinderSeekBar = null;

    // Removing the listeners drops their references to the fragment and to this binding.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
