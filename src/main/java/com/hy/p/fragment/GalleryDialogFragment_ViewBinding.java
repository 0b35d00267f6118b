/*
 * Fills GalleryDialogFragment.contentTv and attaches debounced listeners to cancel_tv and
 * submit_tv. The binding keeps those two views so that unbind can detach the listeners later.
 * Unbind clears the target's field and the listeners, and calling it a second time throws.
 */
package com.hy.p.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;

public class GalleryDialogFragment_ViewBinding implements Unbinder {
  private GalleryDialogFragment target;

  private View cancelTvView;

  private View submitTvView;

  @UiThread
  public GalleryDialogFragment_ViewBinding(final GalleryDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if content_tv is missing or is not a TextView, so the layout
    // must contain it.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView = view;
    // Both listeners call the same onViewClicked, which separates them by view id.
    view.setOnClickListener(new GalleryDialogCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitTvView = view;
    view.setOnClickListener(new GalleryDialogSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryDialogFragment target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    // Detaching the listeners drops their references to the fragment along with the views.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
