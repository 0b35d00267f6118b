/*
 * Forwards a debounced click on yet another MVMusicFragment2 control to onViewClicked, handing
 * over the clicked view so the shared handler receives the source.
 */
package com.hy.p.musicvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MVMusicFragment2ClickListener6 extends DebouncingOnClickListener {

    final MVMusicFragment2_ViewBinding binding;
    final MVMusicFragment2 fragment;

    MVMusicFragment2ClickListener6(MVMusicFragment2_ViewBinding mVMusicFragment2_ViewBinding, MVMusicFragment2 mVMusicFragment2) {
        this.binding = mVMusicFragment2_ViewBinding;
        this.fragment = mVMusicFragment2;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
