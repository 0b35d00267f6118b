/*
 * Forwards a click on one bound control of MVMusicFragment2 to its onViewClicked, passing the view
 * along. ButterKnife's debouncing drops a repeat click that comes too quickly.
 */
package com.hy.p.musicvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MVMusicFragment2ClickListener extends DebouncingOnClickListener {

    final MVMusicFragment2_ViewBinding binding;
    final MVMusicFragment2 fragment;

    MVMusicFragment2ClickListener(MVMusicFragment2_ViewBinding mVMusicFragment2_ViewBinding, MVMusicFragment2 mVMusicFragment2) {
        this.binding = mVMusicFragment2_ViewBinding;
        this.fragment = mVMusicFragment2;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
