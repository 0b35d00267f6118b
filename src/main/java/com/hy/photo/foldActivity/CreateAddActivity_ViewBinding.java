/*
 * Connects the activity's layout to its fields and to its click handling. The constructor looks up
 * each view by id under the given root. It writes nine of them into the activity's fields and
 * attaches listeners to five, keeping those five in its own fields. unbind reads those same
 * fields, so it has to come after the constructor and can run only once; afterwards the activity's
 * view fields are null.
 */
package com.hy.photo.foldActivity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.p.R;
import com.hy.p.circularProgressView.MVCircularProgressView;
import com.hy.player.view.MVStoryboardBar;
import com.hy.player.view.MarqueeTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds CreateAddActivity's views and its click listeners; unbind undoes this once.
 */
public class CreateAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private CreateAddActivity target;
  /**
   * These five are kept so unbind can remove their listeners. back_img and music_style_tv appear
   * in no activity field, so these fields are the only reference to them.
   */
  private View backImgView;
  private View musicTvView;
  private View musicStyleTvView;
  private View playImgView;
  private View recordTvView;

  @UiThread
  public CreateAddActivity_ViewBinding(CreateAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'previewView'", SurfaceView.class);
    target.storyboardBar = Utils.findRequiredViewAsType(source, R.id.storyboard_bar, "field 'storyboardBar'", MVStoryboardBar.class);
    target.clipRecycler = Utils.findRequiredViewAsType(source, R.id.clip_recycler, "field 'clipRecycler'", RecyclerView.class);
    target.templateRecycler = Utils.findRequiredViewAsType(source, R.id.template_recycler, "field 'templateRecycler'", RecyclerView.class);
    target.effectRecycler = Utils.findRequiredViewAsType(source, R.id.effect_recycler, "field 'effectRecycler'", RecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", MVCircularProgressView.class);
    backImgView = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView.setOnClickListener(new CreateAddClickListener(this, target));
    // One lookup serves both the field and the listener: castView checks the type for the field,
    // while the untyped view is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.music_tv, "field 'musicTv' and method 'onViewClicked'");
    target.musicTv = Utils.castView(view, R.id.music_tv, "field 'musicTv'", MarqueeTextView.class);
    musicTvView = view;
    view.setOnClickListener(new CreateAddClickListener2(this, target));
    musicStyleTvView = Utils.findRequiredView(source, R.id.music_style_tv, "method 'onViewClicked'");
    // A separate instance of the same listener class that music_tv uses, so both views reach the
    // activity through the same handler class.
    musicStyleTvView.setOnClickListener(new CreateAddClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.play_img, "field 'playImg' and method 'onViewClicked'");
    target.playImg = Utils.castView(view, R.id.play_img, "field 'playImg'", ImageView.class);
    playImgView = view;
    view.setOnClickListener(new CreateAddClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.record_tv, "field 'recordTv' and method 'onViewClicked'");
    target.recordTv = Utils.castView(view, R.id.record_tv, "field 'recordTv'", TextView.class);
    recordTvView = view;
    view.setOnClickListener(new CreateAddClickListener4(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAddActivity target = this.target;
    // A second unbind finds target already null and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.storyboardBar = null;
    target.clipRecycler = null;
    target.templateRecycler = null;
    target.effectRecycler = null;
    target.progressView = null;
    target.musicTv = null;
    target.playImg = null;
    target.recordTv = null;

    // Listeners are removed after the fields are cleared. Each saved view is then dropped, so this
    // binding no longer holds the layout.
    backImgView.setOnClickListener(null);
    backImgView = null;
    musicTvView.setOnClickListener(null);
    musicTvView = null;
    musicStyleTvView.setOnClickListener(null);
    musicStyleTvView = null;
    playImgView.setOnClickListener(null);
    playImgView = null;
    recordTvView.setOnClickListener(null);
    recordTvView = null;
  }
}
