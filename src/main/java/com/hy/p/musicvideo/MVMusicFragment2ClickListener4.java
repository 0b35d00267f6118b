/*
 * Click handler for a further MVMusicFragment2 control. doClick passes the view straight to
 * onViewClicked, and DebouncingOnClickListener drops a click that arrives before clicks are
 * re-enabled.
 */
package com.hy.p.musicvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MVMusicFragment2ClickListener4 extends DebouncingOnClickListener {

    final MVMusicFragment2_ViewBinding binding;
    final MVMusicFragment2 fragment;

    MVMusicFragment2ClickListener4(MVMusicFragment2_ViewBinding mVMusicFragment2_ViewBinding, MVMusicFragment2 mVMusicFragment2) {
        this.binding = mVMusicFragment2_ViewBinding;
        this.fragment = mVMusicFragment2;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
