/*
 * Forwards a click to the fragment's onViewClicked. As a ButterKnife DebouncingOnClickListener, it
 * drops a second click that arrives before clicks are re-enabled on the main thread, so a double
 * tap acts once.
 */
package com.hy.p.musiconline;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MusicOnlineClickListener extends DebouncingOnClickListener {

    final MusicOnlineFragment_ViewBinding binding;
    final MusicOnlineFragment fragment;

    MusicOnlineClickListener(MusicOnlineFragment_ViewBinding musicOnlineFragment_ViewBinding, MusicOnlineFragment musicOnlineFragment) {
        this.binding = musicOnlineFragment_ViewBinding;
        this.fragment = musicOnlineFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked();
    }
}
