/*
 * Looks up all 21 setting rows in the inflated layout once, at construction; twelve of them are
 * cast to TextView and written into SettingActivity's fields, and every row gets a click listener
 * built from this binding and the activity. The row views are also kept here, because nine rows
 * have no field on the activity and unbind() still needs them to remove their listeners. Calls
 * must go constructor first, then unbind() at most once: the target field doubles as the bound
 * flag, and a second unbind() throws.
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
 * Binds SettingActivity's setting rows, each to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value means the bindings were already
   * cleared.
   */
  private SettingActivity target;
  /**
   * Each *View field keeps the row found in the layout so unbind() can detach its listener; for
   * rows such as this one, which the activity has no field for, it is the only reference kept.
   */
  private View backTvView;
  private View resolutionTvView;
  private View flipTvView;
  private View waterMarkTvView;
  private View dateTimeTvView;
  private View wifiNameTvView;
  private View wifiPasswordTvView;
  private View fiveGTvView;
  private View formatTvView;
  private View factoryResetTvView;
  private View versionTvView;
  private View updateTvView;
  private View calibrationTvView;
  private View magCalibrationTvView;
  private View recordAudioTvView;
  private View record4kTvView;
  private View undistortTvView;
  private View stabilizationTvView;
  private View bottomTipsTvView;
  private View noviceTvView;
  private View languageTvView;

  /**
   * Must run on the main thread, since it reads and changes views; source is the root searched for
   * every id below.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local is reused for all 21 lookups; each value is copied into its field before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails when the id is not in the layout; the text names what needed the
    // view, for that error's message.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    backTvView = view;
    // Each row gets its own listener instance, numbered in the order of the rows here; every one
    // is handed both this binding and the activity.
    view.setOnClickListener(new SettingClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.resolution_tv, "field 'resolutionTv' and method 'onViewClicked'");
    // castView checks the view really is a TextView before it is stored on the activity, so a
    // layout that uses another widget for this id fails here rather than at first use.
    target.resolutionTv = Utils.castView(view, R.id.resolution_tv, "field 'resolutionTv'", TextView.class);
    resolutionTvView = view;
    view.setOnClickListener(new SettingClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.flip_tv, "field 'flipTv' and method 'onViewClicked'");
    target.flipTv = Utils.castView(view, R.id.flip_tv, "field 'flipTv'", TextView.class);
    flipTvView = view;
    view.setOnClickListener(new SettingClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.water_mark_tv, "field 'waterMarkTv' and method 'onViewClicked'");
    target.waterMarkTv = Utils.castView(view, R.id.water_mark_tv, "field 'waterMarkTv'", TextView.class);
    waterMarkTvView = view;
    view.setOnClickListener(new SettingClickListener4(this, target));
    // Rows bound only to the click method, like this one, are looked up but not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.date_time_tv, "method 'onViewClicked'");
    dateTimeTvView = view;
    view.setOnClickListener(new SettingClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.wifi_name_tv, "method 'onViewClicked'");
    wifiNameTvView = view;
    view.setOnClickListener(new SettingClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.wifi_password_tv, "method 'onViewClicked'");
    wifiPasswordTvView = view;
    view.setOnClickListener(new SettingClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.five_g_tv, "field 'fiveGTv' and method 'onViewClicked'");
    target.fiveGTv = Utils.castView(view, R.id.five_g_tv, "field 'fiveGTv'", TextView.class);
    fiveGTvView = view;
    view.setOnClickListener(new SettingClickListener8(this, target));
    view = Utils.findRequiredView(source, R.id.format_tv, "method 'onViewClicked'");
    formatTvView = view;
    view.setOnClickListener(new SettingClickListener9(this, target));
    view = Utils.findRequiredView(source, R.id.factory_reset_tv, "method 'onViewClicked'");
    factoryResetTvView = view;
    view.setOnClickListener(new SettingClickListener10(this, target));
    view = Utils.findRequiredView(source, R.id.version_tv, "field 'versionTv' and method 'onViewClicked'");
    target.versionTv = Utils.castView(view, R.id.version_tv, "field 'versionTv'", TextView.class);
    versionTvView = view;
    view.setOnClickListener(new SettingClickListener11(this, target));
    view = Utils.findRequiredView(source, R.id.update_tv, "method 'onViewClicked'");
    updateTvView = view;
    view.setOnClickListener(new SettingClickListener12(this, target));
    view = Utils.findRequiredView(source, R.id.calibration_tv, "method 'onViewClicked'");
    calibrationTvView = view;
    view.setOnClickListener(new SettingClickListener13(this, target));
    view = Utils.findRequiredView(source, R.id.mag_calibration_tv, "method 'onViewClicked'");
    magCalibrationTvView = view;
    view.setOnClickListener(new SettingClickListener14(this, target));
    view = Utils.findRequiredView(source, R.id.record_audio_tv, "field 'recordAudioTv' and method 'onViewClicked'");
    target.recordAudioTv = Utils.castView(view, R.id.record_audio_tv, "field 'recordAudioTv'", TextView.class);
    recordAudioTvView = view;
    view.setOnClickListener(new SettingClickListener15(this, target));
    view = Utils.findRequiredView(source, R.id.record_4k_tv, "field 'record4kTv' and method 'onViewClicked'");
    target.record4kTv = Utils.castView(view, R.id.record_4k_tv, "field 'record4kTv'", TextView.class);
    record4kTvView = view;
    view.setOnClickListener(new SettingClickListener16(this, target));
    view = Utils.findRequiredView(source, R.id.undistort_tv, "field 'undistortTv' and method 'onViewClicked'");
    target.undistortTv = Utils.castView(view, R.id.undistort_tv, "field 'undistortTv'", TextView.class);
    undistortTvView = view;
    view.setOnClickListener(new SettingClickListener17(this, target));
    view = Utils.findRequiredView(source, R.id.stabilization_tv, "field 'stabilizationTv' and method 'onViewClicked'");
    target.stabilizationTv = Utils.castView(view, R.id.stabilization_tv, "field 'stabilizationTv'", TextView.class);
    stabilizationTvView = view;
    view.setOnClickListener(new SettingClickListener18(this, target));
    view = Utils.findRequiredView(source, R.id.bottom_tips_tv, "field 'bottomTipsTv' and method 'onViewClicked'");
    target.bottomTipsTv = Utils.castView(view, R.id.bottom_tips_tv, "field 'bottomTipsTv'", TextView.class);
    bottomTipsTvView = view;
    view.setOnClickListener(new SettingClickListener19(this, target));
    view = Utils.findRequiredView(source, R.id.novice_tv, "field 'noviceTv' and method 'onViewClicked'");
    target.noviceTv = Utils.castView(view, R.id.novice_tv, "field 'noviceTv'", TextView.class);
    noviceTvView = view;
    view.setOnClickListener(new SettingClickListener20(this, target));
    view = Utils.findRequiredView(source, R.id.language_tv, "field 'languageTv' and method 'onViewClicked'");
    target.languageTv = Utils.castView(view, R.id.language_tv, "field 'languageTv'", TextView.class);
    languageTvView = view;
    view.setOnClickListener(new SettingClickListener21(this, target));
  }

  /**
   * Reverses the constructor: the activity's TextView fields are cleared first, then each row's
   * listener, which was given this binding and the activity, is removed and the row reference
   * dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be nulled at once, marking the binding as cleared before
    // any view is touched.
    SettingActivity target = this.target;
    // Calling unbind() twice ends here with IllegalStateException on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twelve fields set in the constructor are cleared; the nine rows bound just to
    // onViewClicked never had one.
    target.resolutionTv = null;
    target.flipTv = null;
    target.waterMarkTv = null;
    target.fiveGTv = null;
    target.versionTv = null;
    target.recordAudioTv = null;
    target.record4kTv = null;
    target.undistortTv = null;
    target.stabilizationTv = null;
    target.bottomTipsTv = null;
    target.noviceTv = null;
    target.languageTv = null;

    // Listener removal must happen before the field is nulled, as the field is the binding's only
    // handle on the row.
    backTvView.setOnClickListener(null);
    backTvView = null;
    resolutionTvView.setOnClickListener(null);
    resolutionTvView = null;
    flipTvView.setOnClickListener(null);
    flipTvView = null;
    waterMarkTvView.setOnClickListener(null);
    waterMarkTvView = null;
    dateTimeTvView.setOnClickListener(null);
    dateTimeTvView = null;
    wifiNameTvView.setOnClickListener(null);
    wifiNameTvView = null;
    wifiPasswordTvView.setOnClickListener(null);
    wifiPasswordTvView = null;
    fiveGTvView.setOnClickListener(null);
    fiveGTvView = null;
    formatTvView.setOnClickListener(null);
    formatTvView = null;
    factoryResetTvView.setOnClickListener(null);
    factoryResetTvView = null;
    versionTvView.setOnClickListener(null);
    versionTvView = null;
    updateTvView.setOnClickListener(null);
    updateTvView = null;
    calibrationTvView.setOnClickListener(null);
    calibrationTvView = null;
    magCalibrationTvView.setOnClickListener(null);
    magCalibrationTvView = null;
    recordAudioTvView.setOnClickListener(null);
    recordAudioTvView = null;
    record4kTvView.setOnClickListener(null);
    record4kTvView = null;
    undistortTvView.setOnClickListener(null);
    undistortTvView = null;
    stabilizationTvView.setOnClickListener(null);
    stabilizationTvView = null;
    bottomTipsTvView.setOnClickListener(null);
    bottomTipsTvView = null;
    noviceTvView.setOnClickListener(null);
    noviceTvView = null;
    languageTvView.setOnClickListener(null);
    languageTvView = null;
  }
}
