/*
 * Adds MVMusicFragment2's own click targets to the shared search binding. Six views are found
 * here, and each of them, plus the inherited searchImg and deleteImg, gets its own listener class
 * built with this binding and the fragment. unbind first lets the parent null the shared fields
 * and clear the two inherited listeners, then clears the six listeners held in clickViews.
 */
package com.hy.p.musicvideo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.hy.p.R;
import com.hy.p.musiconline.MusicSearchDialog_ViewBinding;

/**
 * Binds MVMusicFragment2's eight click listeners: close, the dimmed area, search, delete, cancel,
 * library, no music, refresh.
 */
public class MVMusicFragment2_ViewBinding extends MusicSearchDialog_ViewBinding {
    /**
     * Kept so that unbind can detach the listeners. The array order (close, outside, cancel,
     * library, no music, refresh) is the order the setOnClickListener lines below index by.
     */
    private View[] clickViews;

    @UiThread
    public MVMusicFragment2_ViewBinding(MVMusicFragment2 target, View source) {
        super(target, source);
        clickViews = new View[]{
                Utils.findRequiredView(source, R.id.close_img, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.outside_view, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.library_tv, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.no_music_tv, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.refresh_img, "method 'onViewClicked'")};
        clickViews[0].setOnClickListener(new MVMusicFragment2ClickListener(this, target));
        clickViews[1].setOnClickListener(new MVMusicFragment2ClickListener2(this, target));
        // searchImg and deleteImg are not in clickViews, because the parent binding already found
        // them and its unbind clears their listeners.
        target.searchImg.setOnClickListener(new MVMusicFragment2ClickListener3(this, target));
        target.deleteImg.setOnClickListener(new MVMusicFragment2ClickListener4(this, target));
        clickViews[2].setOnClickListener(new MVMusicFragment2ClickListener5(this, target));
        clickViews[3].setOnClickListener(new MVMusicFragment2ClickListener6(this, target));
        clickViews[4].setOnClickListener(new MVMusicFragment2ClickListener7(this, target));
        clickViews[5].setOnClickListener(new MVMusicFragment2ClickListener8(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        super.unbind();
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
