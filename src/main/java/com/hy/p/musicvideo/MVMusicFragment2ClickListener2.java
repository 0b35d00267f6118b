/*
 * Does the same forwarding as the other MVMusicFragment2 click listeners, for a further bound
 * control: the clicked view goes to onViewClicked, and a quick repeat tap is dropped by the
 * debounce.
 */
package com.hy.p.musicvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MVMusicFragment2ClickListener2 extends DebouncingOnClickListener {

    final MVMusicFragment2_ViewBinding binding;
    final MVMusicFragment2 fragment;

    MVMusicFragment2ClickListener2(MVMusicFragment2_ViewBinding mVMusicFragment2_ViewBinding, MVMusicFragment2 mVMusicFragment2) {
        this.binding = mVMusicFragment2_ViewBinding;
        this.fragment = mVMusicFragment2;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
