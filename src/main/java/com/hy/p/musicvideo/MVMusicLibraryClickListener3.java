/*
 * Sends clicks on a further MVMusicLibrary control to the shared onViewClicked handler with the
 * view. A click arriving before clicks are re-enabled is dropped.
 */
package com.hy.p.musicvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MVMusicLibraryClickListener3 extends DebouncingOnClickListener {

    final MVMusicLibrary_ViewBinding binding;
    final MVMusicLibrary library;

    MVMusicLibraryClickListener3(MVMusicLibrary_ViewBinding mVMusicLibrary_ViewBinding, MVMusicLibrary mVMusicLibrary) {
        this.binding = mVMusicLibrary_ViewBinding;
        this.library = mVMusicLibrary;
    }

    @Override
    public void doClick(View view) {
        this.library.onViewClicked(view);
    }
}
