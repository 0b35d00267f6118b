/*
 * Extends the shared search binding with MVMusicLibrary's musicView and three click listeners:
 * close, found here, and the inherited searchImg and deleteImg. unbind calls super first, which
 * clears the inherited fields and listeners. It then nulls musicView and detaches close.
 */
package com.hy.p.musicvideo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.hy.p.R;
import com.hy.p.musiconline.MusicSearchDialog_ViewBinding;

/**
 * Binds MVMusicLibrary's list and its three click listeners (close, search, delete).
 */
public class MVMusicLibrary_ViewBinding extends MusicSearchDialog_ViewBinding {
    /**
     * A separate typed reference, because the parent's target field is private and unbind still
     * needs it to null musicView.
     */
    private MVMusicLibrary target;

    private View closeImgView;

    @UiThread
    public MVMusicLibrary_ViewBinding(MVMusicLibrary target, View source) {
        super(target, source);
        this.target = target;

        target.musicView = Utils.findRequiredViewAsType(source, R.id.music_view, "field 'musicView'", RecyclerView.class);
        closeImgView = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClicked'");
        closeImgView.setOnClickListener(new MVMusicLibraryClickListener(this, target));
        target.searchImg.setOnClickListener(new MVMusicLibraryClickListener2(this, target));
        target.deleteImg.setOnClickListener(new MVMusicLibraryClickListener3(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        super.unbind();
        target.musicView = null;
        target = null;
        closeImgView.setOnClickListener(null);
        closeImgView = null;
    }
}
