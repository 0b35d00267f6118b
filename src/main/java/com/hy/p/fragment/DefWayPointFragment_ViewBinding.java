/*
 * Binds DefWayPointFragment's five edit fields and five bar fields from the layout. It also hooks
 * the cancel and submit views to debounced listeners that call onViewClicked. Each lookup throws
 * if its id is missing or the view is not the expected type, so a mismatch fails when binding.
 * unbind nulls the ten fields, detaches both listeners and may run only once.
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

public class DefWayPointFragment_ViewBinding implements Unbinder {
  private DefWayPointFragment target;

  private View cancelTvView;

  private View submitTvView;

  @UiThread
  public DefWayPointFragment_ViewBinding(final DefWayPointFragment target, View source) {
    this.target = target;

    target.hightEdit = Utils.findRequiredViewAsType(source, R.id.hight_edit, "field 'hightEdit'", EditText.class);
    target.hightSeekBar = Utils.findRequiredViewAsType(source, R.id.hight_seek_bar, "field 'hightSeekBar'", SeekBar.class);
    target.maxHightEdit = Utils.findRequiredViewAsType(source, R.id.max_hight_edit, "field 'maxHightEdit'", EditText.class);
    target.maxHightSeekBar = Utils.findRequiredViewAsType(source, R.id.max_hight_seek_bar, "field 'maxHightSeekBar'", SeekBar.class);
    target.maxRadiusEdit = Utils.findRequiredViewAsType(source, R.id.max_radius_edit, "field 'maxRadiusEdit'", EditText.class);
    // The field and id are spelled maxRadiusSeekBer and max_radius_seek_ber; the lookup must use
    // those spellings.
    target.maxRadiusSeekBer = Utils.findRequiredViewAsType(source, R.id.max_radius_seek_ber, "field 'maxRadiusSeekBer'", SeekBar.class);
    target.speedEdit = Utils.findRequiredViewAsType(source, R.id.speed_edit, "field 'speedEdit'", EditText.class);
    target.speedSeekBar = Utils.findRequiredViewAsType(source, R.id.speed_seek_bar, "field 'speedSeekBar'", SeekBar.class);
    target.standingTimeEdit = Utils.findRequiredViewAsType(source, R.id.standing_time_edit, "field 'standingTimeEdit'", EditText.class);
    target.standingSeekBar = Utils.findRequiredViewAsType(source, R.id.standing_seek_bar, "field 'standingSeekBar'", SeekBar.class);
    // The click views are held only here, so that unbind can later detach their listeners.
    cancelTvView = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView.setOnClickListener(new DefWayPointCancelClickListener(this, target));
    submitTvView = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitTvView.setOnClickListener(new DefWayPointSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DefWayPointFragment target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hightEdit = null;
    target.hightSeekBar = null;
    target.maxHightEdit = null;
    target.maxHightSeekBar = null;
    target.maxRadiusEdit = null;
    target.maxRadiusSeekBer = null;
    target.speedEdit = null;
    target.speedSeekBar = null;
    target.standingTimeEdit = null;
    target.standingSeekBar = null;

    // Detaching drops each listener's references to the fragment and to this binding.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
