/*
 * Finds the surface, title, seek bar, time text and five buttons by id in the source view and
 * writes them into the activity's fields. Each button gets a listener built from this binding and
 * the activity. It keeps no view references of its own, so unbind reaches the buttons only through
 * the activity's fields, and those must still hold the views when it runs.
 */
package com.hy.photo.foldActivity;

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

/**
 * Binds ScalePlayerActivity's views and its five click listeners; unbind undoes this once.
 */
public class ScalePlayerActivity_ViewBinding implements Unbinder {
  private ScalePlayerActivity target;

  @UiThread
  public ScalePlayerActivity_ViewBinding(ScalePlayerActivity target, View source) {
    // Stored so that unbind can reach the fields and so that a second unbind can be detected.
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.videoSeekbar = Utils.findRequiredViewAsType(source, R.id.video_seekbar, "field 'videoSeekbar'", SeekBar.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field and method in the message.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'", ImageView.class);
    target.backImg.setOnClickListener(new ScalePlayerClickOne(this, target));
    target.controlImg = Utils.findRequiredViewAsType(source, R.id.control_img, "field 'controlImg' and method 'onViewClicked'", ImageView.class);
    target.controlImg.setOnClickListener(new ScalePlayerClickTwo(this, target));
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'", ImageView.class);
    target.deleteImg.setOnClickListener(new ScalePlayerClickThree(this, target));
    target.nextImg = Utils.findRequiredViewAsType(source, R.id.next_img, "field 'nextImg' and method 'onViewClicked'", ImageView.class);
    target.nextImg.setOnClickListener(new ScalePlayerClickFour(this, target));
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'", ImageView.class);
    target.shareImg.setOnClickListener(new ScalePlayerClickFive(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ScalePlayerActivity target = this.target;
    // A second unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the fields are cleared; in the other order the buttons could no
    // longer be reached.
    for (View view : new View[]{target.backImg, target.controlImg, target.deleteImg, target.nextImg, target.shareImg}) {
      view.setOnClickListener(null);
    }
    target.surfaceView = null;
    target.titleTv = null;
    target.videoSeekbar = null;
    target.timeTv = null;
    target.backImg = null;
    target.controlImg = null;
    target.deleteImg = null;
    target.nextImg = null;
    target.shareImg = null;
  }
}
