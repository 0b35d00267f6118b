/*
 * Relays a click from another MVMusicLibrary control, together with the clicked view, to
 * onViewClicked. The debouncing base class runs doClick once for a quick double tap.
 */
package com.hy.p.musicvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MVMusicLibraryClickListener2 extends DebouncingOnClickListener {

    final MVMusicLibrary_ViewBinding binding;
    final MVMusicLibrary library;

    MVMusicLibraryClickListener2(MVMusicLibrary_ViewBinding mVMusicLibrary_ViewBinding, MVMusicLibrary mVMusicLibrary) {
        this.binding = mVMusicLibrary_ViewBinding;
        this.library = mVMusicLibrary;
    }

    @Override
    public void doClick(View view) {
        this.library.onViewClicked(view);
    }
}
