/*
 * A Butter Knife debounced click handler. Each accepted click hands the view to
 * MVMusicFragment.onViewClicked, which decides what to do for that view.
 */
package com.hy.p.musiconline;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MVMusicSecondClickListener extends DebouncingOnClickListener {
    final MVMusicFragment fragment;
    final MVMusicFragment_ViewBinding binding;

    MVMusicSecondClickListener(MVMusicFragment_ViewBinding binding, MVMusicFragment target) {
        this.binding = binding;
        this.fragment = target;
    }


    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
