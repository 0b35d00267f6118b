/*
 * A Butter Knife binding that finds the RecyclerView with id mv_music_view in the given root view
 * and stores it in the fragment's mvMusicView field. findRequiredViewAsType throws if that view is
 * missing or of another type.
 */
package com.hy.p.musiconline;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;

public class MusicBaseFragment_ViewBinding implements Unbinder {
    private MusicBaseFragment target;

    @UiThread
    public MusicBaseFragment_ViewBinding(MusicBaseFragment target, View source) {
        this.target = target;

        target.mvMusicView = Utils.findRequiredViewAsType(source, R.id.mv_music_view, "field 'mvMusicView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicBaseFragment target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mvMusicView = null;
    }
}
