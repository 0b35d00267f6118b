/*
 * A Butter Knife binding for MusicOnlineFragment. It finds the list, progress view, bottom text
 * and check text in the root view, stores them in the fragment's fields, and attaches a
 * MusicOnlineClickListener to the check text. unbind clears the four fields and detaches the
 * listener; calling it a second time throws IllegalStateException.
 */
package com.hy.p.musiconline;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;
import com.hy.p.circularProgressView.CircularProgressView;

public class MusicOnlineFragment_ViewBinding implements Unbinder {
    private MusicOnlineFragment target;

    /**
     * Kept here so unbind can still detach the click listener after the fragment's checkTv field
     * has been nulled.
     */
    private View checkTvView;

    @UiThread
    public MusicOnlineFragment_ViewBinding(final MusicOnlineFragment target, View source) {
        this.target = target;

        target.mvMusicView = Utils.findRequiredViewAsType(source, R.id.mv_music_view, "field 'mvMusicView'", RecyclerView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", CircularProgressView.class);
        target.bottomTv = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'bottomTv'", TextView.class);
        View view;
        // findRequiredView throws if check_tv is missing. castView then checks that the view is a
        // TextView before it is stored.
        view = Utils.findRequiredView(source, R.id.check_tv, "field 'checkTv' and method 'onViewClicked'");
        target.checkTv = Utils.castView(view, R.id.check_tv, "field 'checkTv'", TextView.class);
        checkTvView = view;
        view.setOnClickListener(new MusicOnlineClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicOnlineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mvMusicView = null;
        target.progressView = null;
        target.bottomTv = null;
        target.checkTv = null;

        // Detaching the listener stops it from keeping a reference to the fragment after unbind.
        checkTvView.setOnClickListener(null);
        checkTvView = null;
    }
}
