/*
 * Connects a WayPointFragment to its inflated view. The constructor looks up the speed and
 * standing-time edit and seek-bar pairs and stores them in the fragment's fields. It also sends
 * clicks on the cancel and submit views to the fragment's onViewClicked through two listeners.
 * unbind undoes all of this and clears target first, so a second call throws.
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

public class WayPointFragment_ViewBinding implements Unbinder {
  private WayPointFragment target;

  /**
   * The click views are kept on the binding rather than the fragment so that unbind can detach
   * their listeners.
   */
  private View cancelTvView;

  private View submitTvView;

  @UiThread
  public WayPointFragment_ViewBinding(final WayPointFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into the message.
    target.speedEdit = Utils.findRequiredViewAsType(source, R.id.speed_edit, "field 'speedEdit'", EditText.class);
    target.speedSeekBar = Utils.findRequiredViewAsType(source, R.id.speed_seek_bar, "field 'speedSeekBar'", SeekBar.class);
    target.standingTimeEdit = Utils.findRequiredViewAsType(source, R.id.standing_time_edit, "field 'standingTimeEdit'", EditText.class);
    target.standingSeekBar = Utils.findRequiredViewAsType(source, R.id.standing_seek_bar, "field 'standingSeekBar'", SeekBar.class);
    cancelTvView = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView.setOnClickListener(new WayPointCancelClickListener(this, target));
    submitTvView = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitTvView.setOnClickListener(new WayPointSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WayPointFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat fails here
    // before touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speedEdit = null;
    target.speedSeekBar = null;
    target.standingTimeEdit = null;
    target.standingSeekBar = null;

    // The listeners are removed because each one holds this binding and the fragment.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
