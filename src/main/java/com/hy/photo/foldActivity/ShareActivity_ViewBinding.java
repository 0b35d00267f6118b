/*
 * Binds ShareActivity's views. It finds the share, delete and gallery image views in the source
 * view and stores them in the target's fields. It attaches click listeners to the share, delete
 * and back views. unbind clears those fields and listeners, and it throws on a second call.
 */
package com.hy.photo.foldActivity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View shareImgView;
  private View deleteImgView;
  private View backImgView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so binding fails early rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new ShareBindingClickListener(this, target));


    view = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
    target.deleteImg = Utils.castView(view, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    deleteImgView = view;
    view.setOnClickListener(new ShareBindingClickListener2(this, target));


    target.galleryImg = Utils.findRequiredViewAsType(source, R.id.gallery_img, "field 'galleryImg'", ImageView.class);


    // The back view gets no target field; it is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new ShareBindingClickListener3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareImg = null;
    target.deleteImg = null;
    target.galleryImg = null;

    shareImgView.setOnClickListener(null);
    shareImgView = null;

    deleteImgView.setOnClickListener(null);
    deleteImgView = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
