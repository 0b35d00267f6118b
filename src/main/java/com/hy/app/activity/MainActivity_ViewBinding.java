/*
 * Finds each required view in source by layout id, stores it in a MainActivity field, and wires
 * click listeners onto a fixed list of views. Binding happens once, in the constructor. unbind()
 * then clears the same fields and detaches every listener. A second unbind() throws, because the
 * cleared target field acts as the marker that the work was done.
 */
package com.hy.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.hy.p.R;
import com.hy.player.view.RockerControlSuperView;
import com.hy.player.view.RockerControlView;
import com.hy.player.view.ScaleSurfaceView;
import com.hy.player.view.SensoryLeftView;
import com.hy.player.view.TipsView;
import com.hy.player.view.TrailLayoutView;
import com.hy.player.view.YawLinearLayout;
import com.jaygoo.widget.RangeSeekBar;

/**
 * Binds MainActivity's views (and MapActivity's map and containers) and its click listeners. The
 * photo and video buttons share one listener, as do the mode buttons.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a null target means the bindings are already cleared.
   */
  private MainActivity target;

  /**
   * Each view that received a listener, in an order the listener assignment relies on by index;
   * unbind() walks it to detach them all.
   */
  private View[] clickViews;

  /**
   * Must run on the UI thread because it reads views and attaches listeners; source is the root
   * view searched for every id below.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each lookup ties one layout id to one typed field; the quoted text is the description the
    // library uses when the view is missing or not of the requested class.
    target.textureMapView = Utils.findRequiredViewAsType(source, R.id.texture_map_view, "field 'textureMapView'", TextureMapView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", ConstraintLayout.class);
    target.googleMapContainer = Utils.findRequiredViewAsType(source, R.id.google_map_container, "field 'googleMapContainer'", ConstraintLayout.class);
    target.controlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'controlLayout'", ConstraintLayout.class);
    target.zoomView = Utils.findRequiredViewAsType(source, R.id.zoom_view, "field 'zoomView'", ScaleSurfaceView.class);
    target.rockerSuperView = Utils.findRequiredViewAsType(source, R.id.rocker_super_view, "field 'rockerSuperView'", RockerControlSuperView.class);
    target.leftRocker = Utils.findRequiredViewAsType(source, R.id.left_rocker, "field 'leftRocker'", RockerControlView.class);
    target.rightRocker = Utils.findRequiredViewAsType(source, R.id.right_rocker, "field 'rightRocker'", RockerControlView.class);
    target.ptzRocker = Utils.findRequiredViewAsType(source, R.id.ptz_rocker, "field 'ptzRocker'", RockerControlView.class);
    target.yawLayout = Utils.findRequiredViewAsType(source, R.id.yaw_layout, "field 'yawLayout'", YawLinearLayout.class);
    target.trailView = Utils.findRequiredViewAsType(source, R.id.trail_view, "field 'trailView'", TrailLayoutView.class);
    target.sensoryLeftView = Utils.findRequiredViewAsType(source, R.id.sensory_left_view, "field 'sensoryLeftView'", SensoryLeftView.class);
    target.modeIndicator = Utils.findRequiredViewAsType(source, R.id.mode_indicator, "field 'modeIndicator'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.scaleText = Utils.findRequiredViewAsType(source, R.id.scale_text, "field 'scaleText'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
    // The description also names onViewClicked because this same view is reused in clickViews
    // rather than looked up a second time.
    target.gestureImg = Utils.findRequiredViewAsType(source, R.id.gesture_img, "field 'gestureImg' and method 'onViewClicked'", ImageView.class);
    target.zoomAnimIv = Utils.findRequiredViewAsType(source, R.id.zoom_anim_iv, "field 'zoomAnimIv'", ImageView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tipsView'", TipsView.class);
    target.tvBottomTips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tips, "field 'tvBottomTips'", TipsView.class);
    // These two fields are bound as plain View, with no type cast, unlike the rest.
    target.trackModeLayout = Utils.findRequiredView(source, R.id.track_mode_layout, "field 'trackModeLayout'");
    target.zoomTipsLayout = Utils.findRequiredView(source, R.id.zoom_tips_layout, "field 'zoomTipsLayout'");
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'rangeSeekBar'", RangeSeekBar.class);
    target.styleRecycler = Utils.findRequiredViewAsType(source, R.id.style_recycler, "field 'styleRecycler'", RecyclerView.class);
    target.mvFrameRecycler = Utils.findRequiredViewAsType(source, R.id.mv_frame_recycler, "field 'mvFrameRecycler'", RecyclerView.class);
    target.mvFilterInNameTv = Utils.findRequiredViewAsType(source, R.id.mv_filter_in_name_tv, "field 'mvFilterInNameTv'", TextView.class);
    target.mvFilterImg = Utils.findRequiredViewAsType(source, R.id.mv_filter_img, "field 'mvFilterImg' and method 'onViewClicked'", ImageView.class);
    target.leftBar = Utils.findRequiredViewAsType(source, R.id.left_bar, "field 'leftBar'", RangeSeekBar.class);
    target.rightBar = Utils.findRequiredViewAsType(source, R.id.right_bar, "field 'rightBar'", RangeSeekBar.class);
    target.oawarnTips = Utils.findRequiredViewAsType(source, R.id.oawarn_tips, "field 'oawarnTips'", TextView.class);
    target.avoidTv = Utils.findRequiredViewAsType(source, R.id.avoid_tv, "field 'avoidTv' and method 'onViewClicked'", TextView.class);
    target.controlBtn = Utils.findRequiredViewAsType(source, R.id.control_btn, "field 'controlBtn' and method 'onViewClicked'", TextView.class);
    target.flyTv = Utils.findRequiredViewAsType(source, R.id.fly_tv, "field 'flyTv' and method 'onViewClicked'", TextView.class);
    target.videoTv = Utils.findRequiredViewAsType(source, R.id.video_tv, "field 'videoTv' and method 'onViewClicked'", TextView.class);
    // Order is significant: indices 0 to 5 are back, controlBtn, flyTv, stop, photo and videoTv,
    // each handled individually below, while every entry from index 6 on shares one listener.
    // Inserting a view before index 6 would shift which views get which listener. Views already
    // bound to fields are placed here directly instead of being found again.
    clickViews = new View[] {
        Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'"), target.controlBtn, target.flyTv,
        Utils.findRequiredView(source, R.id.stop_tv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.photo_tv, "method 'onViewClicked'"), target.videoTv,
        Utils.findRequiredView(source, R.id.palm_mode_tv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.master_mode_tv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.way_point_tv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.circle_tv, "method 'onViewClicked'"), target.avoidTv,
        Utils.findRequiredView(source, R.id.detect_tv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.trail_tv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.style_tv, "method 'onViewClicked'"), target.mvFilterImg,
        Utils.findRequiredView(source, R.id.mv_tv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.gravity_tv, "method 'onViewClicked'"), target.gestureImg,
        Utils.findRequiredView(source, R.id.preview_tv, "method 'onViewClicked'")};
    // Indices 0 to 3 each get their own listener instance, built with this binding and the target.
    clickViews[0].setOnClickListener(new MainClickListenerOne(this, target));
    clickViews[1].setOnClickListener(new MainClickListenerTwo(this, target));
    clickViews[2].setOnClickListener(new MainClickListenerThree(this, target));
    clickViews[3].setOnClickListener(new MainClickListenerFour(this, target));
    // One instance serves indices 4 and 5, the photo and video views.
    MainClickListenerFive media = new MainClickListenerFive(this, target);
    clickViews[4].setOnClickListener(media);
    clickViews[5].setOnClickListener(media);
    MainClickListenerSix modes = new MainClickListenerSix(this, target);
    // With 19 entries this loop covers indices 6 through 18, i.e. 13 views from palm_mode_tv to
    // preview_tv, all sharing the modes listener.
    for (int i = 6; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(modes);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field nulled before clearing begins, so a repeated
    // call fails at the check instead of redoing the work.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the view tree; the list mirrors the
    // assignments in the constructor one for one.
    target.textureMapView = null;
    target.mapContainer = null;
    target.googleMapContainer = null;
    target.controlLayout = null;
    target.zoomView = null;
    target.rockerSuperView = null;
    target.leftRocker = null;
    target.rightRocker = null;
    target.ptzRocker = null;
    target.yawLayout = null;
    target.trailView = null;
    target.sensoryLeftView = null;
    target.modeIndicator = null;
    target.numberTv = null;
    target.scaleText = null;
    target.statusTv = null;
    target.shareImg = null;
    target.gestureImg = null;
    target.zoomAnimIv = null;
    target.tipsView = null;
    target.tvBottomTips = null;
    target.trackModeLayout = null;
    target.zoomTipsLayout = null;
    target.rangeSeekBar = null;
    target.styleRecycler = null;
    target.mvFrameRecycler = null;
    target.mvFilterInNameTv = null;
    target.mvFilterImg = null;
    target.leftBar = null;
    target.rightBar = null;
    target.oawarnTips = null;
    target.avoidTv = null;
    target.controlBtn = null;
    target.flyTv = null;
    target.videoTv = null;

    // Detaching the listeners drops the views' references to listener objects that hold this
    // binding and the target.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Clearing the array releases the views it holds; a later unbind() never reaches this loop
    // because the target check throws first.
    clickViews = null;
  }
}
