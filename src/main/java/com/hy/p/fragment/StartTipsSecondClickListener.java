package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same target as StartTipsClickListener, so onViewClicked tells the two sources apart by the view.
 */
class StartTipsSecondClickListener extends DebouncingOnClickListener {
    final StartTipsFragment_ViewBinding binding;
    final StartTipsFragment fragment;

    StartTipsSecondClickListener(StartTipsFragment_ViewBinding binding, StartTipsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
