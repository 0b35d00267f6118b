/*
 * Connects the views of a player screen to fields of PlayerActivity in the ButterKnife binding
 * style. The constructor fills target's fields from a root view and attaches click listeners to
 * five image views, keeping those views so that unbind can detach the listeners later. unbind
 * reverses everything and may be called only once per binding.
 */
package com.hy.app.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;

public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  private View backImgView;

  private View controlImgView;

  private View deleteImgView;

  private View nextImgView;

  private View shareImgView;

  @UiThread
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.videoSeekbar = Utils.findRequiredViewAsType(source, R.id.video_seekbar, "field 'videoSeekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new PlayerClickListener1(this, target));
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.control_img, "field 'controlImg' and method 'onViewClicked'");
    target.controlImg = Utils.castView(view, R.id.control_img, "field 'controlImg'", ImageView.class);
    controlImgView = view;
    view.setOnClickListener(new PlayerClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
    target.deleteImg = Utils.castView(view, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    deleteImgView = view;
    view.setOnClickListener(new PlayerClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.next_img, "field 'nextImg' and method 'onViewClicked'");
    target.nextImg = Utils.castView(view, R.id.next_img, "field 'nextImg'", ImageView.class);
    nextImgView = view;
    view.setOnClickListener(new PlayerClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new PlayerClickListener5(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerActivity target = this.target;
    // target is nulled on the first call, so a second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.titleTv = null;
    target.videoSeekbar = null;
    target.backImg = null;
    target.timeTv = null;
    target.controlImg = null;
    target.deleteImg = null;
    target.nextImg = null;
    target.shareImg = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // listeners that reference the target.
    backImgView.setOnClickListener(null);
    backImgView = null;
    controlImgView.setOnClickListener(null);
    controlImgView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    nextImgView.setOnClickListener(null);
    nextImgView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
  }
}
