/*
 * Forwards a click on one bound MVMusicLibrary control to its onViewClicked, with the view.
 * ButterKnife's debounce drops a repeat tap that comes too fast.
 */
package com.hy.p.musicvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MVMusicLibraryClickListener extends DebouncingOnClickListener {

    final MVMusicLibrary_ViewBinding binding;
    final MVMusicLibrary library;

    MVMusicLibraryClickListener(MVMusicLibrary_ViewBinding mVMusicLibrary_ViewBinding, MVMusicLibrary mVMusicLibrary) {
        this.binding = mVMusicLibrary_ViewBinding;
        this.library = mVMusicLibrary;
    }

    @Override
    public void doClick(View view) {
        this.library.onViewClicked(view);
    }
}
