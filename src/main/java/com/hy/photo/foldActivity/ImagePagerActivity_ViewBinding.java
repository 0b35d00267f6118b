/*
 * Looks up the activity's views by id in the given source view and writes the pager, title and
 * save image into the activity's fields. It keeps the four clickable views in fields of its own so
 * unbind can detach their listeners later. Each lookup is a required one, so the layout must
 * already hold every id, or construction throws. Unbind clears the target first, so a second call
 * fails.
 */
package com.hy.photo.foldActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;

/**
 * Binds ImagePagerActivity's views and click listeners; unbind undoes this once.
 */
public class ImagePagerActivity_ViewBinding implements Unbinder {
  private ImagePagerActivity target;

  /**
   * These references exist only so unbind can reach the clickable views; three of them have no
   * field in the activity at all.
   */
  private View backImgView;
  private View deleteImgView;
  private View saveImgView;
  private View shareImgView;

  @UiThread
  public ImagePagerActivity_ViewBinding(ImagePagerActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new ImagePagerClickOne(this, target));
    view = Utils.findRequiredView(source, R.id.delete_img, "method 'onViewClicked'");
    deleteImgView = view;
    view.setOnClickListener(new ImagePagerClickTwo(this, target));
    // The save image is both an activity field and a click source, so one lookup serves both, and
    // castView checks that it really is an ImageView.
    view = Utils.findRequiredView(source, R.id.save_img, "field 'saveImg' and method 'onViewClicked'");
    target.saveImg = Utils.castView(view, R.id.save_img, "field 'saveImg'", ImageView.class);
    saveImgView = view;
    view.setOnClickListener(new ImagePagerClickThree(this, target));
    view = Utils.findRequiredView(source, R.id.share_img, "method 'onViewClicked'");
    shareImgView = view;
    view.setOnClickListener(new ImagePagerClickFour(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerActivity target = this.target;
    // A second unbind finds target null and fails here, instead of writing null into fields
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.titleTv = null;
    target.saveImg = null;

    // The listeners were built with this binding and the activity, so they are detached before the
    // view references are dropped.
    backImgView.setOnClickListener(null);
    backImgView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    saveImgView.setOnClickListener(null);
    saveImgView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
  }
}
