/*
 * Fills FolderActivity's view fields from its layout and sends taps on twenty-one views to its
 * onViewClicked, each through its own debouncing listener. Every clicked view is kept in
 * clickViews, so unbind can detach all the listeners in one loop, and six of those views also
 * become activity fields. unbind has to come after the constructor and can run only once.
 */
package com.hy.photo.foldActivity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hy.p.R;

/**
 * Binds FolderActivity's views and its 21 click listeners; unbind undoes this once.
 */
public class FolderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private FolderActivity target;

  /**
   * One slot per click listener, indexes 0 to 20. The constructor must fill every slot, because
   * unbind calls a method on each one.
   */
  private View[] clickViews = new View[21];

  @UiThread
  public FolderActivity_ViewBinding(FolderActivity target, View source) {
    this.target = target;

    // The pager and the bottom bar are fields only and get no listener.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    clickViews[0] = click(source, R.id.back_img, "method 'onViewClicked'", new FolderClickOne(this, target));
    clickViews[1] = click(source, R.id.back_tv, "method 'onViewClicked'", new FolderClickTwo(this, target));
    clickViews[2] = click(source, R.id.video_img, "method 'onViewClicked'", new FolderClickThree(this, target));
    clickViews[3] = click(source, R.id.video_tv, "method 'onViewClicked'", new FolderClickFour(this, target));
    clickViews[4] = click(source, R.id.photo_img, "method 'onViewClicked'", new FolderClickFive(this, target));
    clickViews[5] = click(source, R.id.photo_tv, "method 'onViewClicked'", new FolderClickSix(this, target));
    clickViews[6] = click(source, R.id.top_tv, "method 'onViewClicked'", new FolderClickSeven(this, target));
    clickViews[7] = click(source, R.id.refresh_img, "method 'onViewClicked'", new FolderClickEight(this, target));
    clickViews[8] = click(source, R.id.refresh_tv, "method 'onViewClicked'", new FolderClickNine(this, target));
    // select_img through cancel_tv, at indexes 9 to 14, are both click views and activity fields;
    // each field reuses the view found for the listener.
    clickViews[9] = click(source, R.id.select_img, "field 'selectImg' and method 'onViewClicked'", new FolderClickTen(this, target));
    target.selectImg = clickViews[9];
    clickViews[10] = click(source, R.id.select_tv, "field 'selectTv' and method 'onViewClicked'", new FolderClickEleven(this, target));
    target.selectTv = clickViews[10];
    clickViews[11] = click(source, R.id.select_all_img, "field 'selectAllImg' and method 'onViewClicked'", new FolderClickTwelve(this, target));
    // Only selectAllImg needs a narrower type: castView checks that it is an ImageView and throws
    // if it is not.
    target.selectAllImg = Utils.castView(clickViews[11], R.id.select_all_img, "field 'selectAllImg'", ImageView.class);
    clickViews[12] = click(source, R.id.select_all_tv, "field 'selectAllTv' and method 'onViewClicked'", new FolderClickThirteen(this, target));
    target.selectAllTv = clickViews[12];
    clickViews[13] = click(source, R.id.cancel_img, "field 'cancelImg' and method 'onViewClicked'", new FolderClickFourteen(this, target));
    target.cancelImg = clickViews[13];
    clickViews[14] = click(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'", new FolderClickFifteen(this, target));
    target.cancelTv = clickViews[14];
    clickViews[15] = click(source, R.id.download_img, "method 'onViewClicked'", new FolderClickSixteen(this, target));
    clickViews[16] = click(source, R.id.download_tv, "method 'onViewClicked'", new FolderClickSeventeen(this, target));
    clickViews[17] = click(source, R.id.delete_img, "method 'onViewClicked'", new FolderClickEighteen(this, target));
    clickViews[18] = click(source, R.id.delete_tv, "method 'onViewClicked'", new FolderClickNineteen(this, target));
    clickViews[19] = click(source, R.id.share_img, "method 'onViewClicked'", new FolderClickTwenty(this, target));
    clickViews[20] = click(source, R.id.share_tv, "method 'onViewClicked'", new FolderClickTwentyOne(this, target));
  }

  private static View click(View source, int id, String who, DebouncingOnClickListener listener) {
    // who goes into ButterKnife's error message when the id is absent from the layout. The
    // listener is attached before the view is returned.
    View view = Utils.findRequiredView(source, id, who);
    view.setOnClickListener(listener);
    return view;
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderActivity target = this.target;
    // Throws on a second call, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.bottomBar = null;
    target.selectImg = null;
    target.selectTv = null;
    target.selectAllImg = null;
    target.selectAllTv = null;
    target.cancelImg = null;
    target.cancelTv = null;

    // Removes the listeners from all 21 views and then drops the array, so this binding no longer
    // refers to the layout.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
