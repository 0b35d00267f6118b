/*
 * Extends the search dialog's binding with MVMusicFragment's tab host and its close and cancel
 * views. The superclass binds first. This constructor then attaches listeners to searchImg and
 * deleteImg, which it does not look up itself. unbind lets the superclass clear its part before
 * clearing this binding's own views and listeners.
 */
package com.hy.p.musiconline;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentTabHost;

import butterknife.internal.Utils;

import com.hy.p.R;

/**
 * Binds MVMusicFragment's tabs and its four click listeners (close, search, delete, cancel).
 */
public class MVMusicFragment_ViewBinding extends MusicSearchDialog_ViewBinding {
    private MVMusicFragment target;

    private View closeImgView;

    private View cancelTvView;

    @UiThread
    public MVMusicFragment_ViewBinding(MVMusicFragment target, View source) {
        // This has to run first because searchImg and deleteImg are used below without being
        // looked up here.
        super(target, source);
        this.target = target;

        target.tabHost = Utils.findRequiredViewAsType(source, R.id.tab_host, "field 'tabHost'", FragmentTabHost.class);
        closeImgView = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClicked'");
        closeImgView.setOnClickListener(new MVMusicFirstClickListener(this, target));
        target.searchImg.setOnClickListener(new MVMusicSecondClickListener(this, target));
        target.deleteImg.setOnClickListener(new MVMusicThirdClickListener(this, target));
        cancelTvView = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        cancelTvView.setOnClickListener(new MVMusicFourthClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        super.unbind();
        target.tabHost = null;
        // target is still needed to clear tabHost, so it is nulled only after that.
        target = null;
        // The close and cancel listeners hold this binding and the fragment, so they are detached
        // before the views are dropped.
        closeImgView.setOnClickListener(null);
        closeImgView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
    }
}
