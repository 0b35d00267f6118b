/*
 * Fills the shared search fields of a MusicSearchDialog from its inflated view and clears them
 * again on unbind. The constructor looks up each view by id; a missing view, or one of another
 * type, fails at once with the quoted field description. unbind may run only once per binding and
 * leaves the target's fields null. Subclass bindings call super first in both the constructor and
 * unbind, then bind and release their own views and listeners.
 */
package com.hy.p.musiconline;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;

/**
 * Binds the search views of a music picker; the pickers' bindings extend it with their own views
 * and click listeners (search and delete among them).
 */
public class MusicSearchDialog_ViewBinding implements Unbinder {
    private MusicSearchDialog target;

    @UiThread
    public MusicSearchDialog_ViewBinding(MusicSearchDialog target, View source) {
        this.target = target;

        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        // The description names onViewClicked, but the click listeners on searchImg and deleteImg
        // are attached by the subclass bindings, not here.
        target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg' and method 'onViewClicked'", ImageView.class);
        target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'", ImageView.class);
        target.searchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", RecyclerView.class);
        target.searchNothingTv = Utils.findRequiredViewAsType(source, R.id.search_nothing_tv, "field 'searchNothingTv'", TextView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ProgressBar.class);
        target.bottomTv = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'bottomTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicSearchDialog target = this.target;
        // A second unbind throws here, because the first one already cleared this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The listeners are removed before the fields are nulled, because the subclass bindings
        // attached them through these same fields.
        target.searchImg.setOnClickListener(null);
        target.deleteImg.setOnClickListener(null);
        target.searchEt = null;
        target.searchImg = null;
        target.deleteImg = null;
        target.searchLayout = null;
        target.searchView = null;
        target.searchNothingTv = null;
        target.progressView = null;
        target.bottomTv = null;
    }
}
