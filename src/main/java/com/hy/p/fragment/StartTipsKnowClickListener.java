package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same target as StartTipsCloseClickListener, so onViewClicked tells the two sources apart by the
 * view.
 */
class StartTipsKnowClickListener extends DebouncingOnClickListener {
    final StartTipsFragment_ViewBinding binding;
    final StartTipsFragment fragment;

    StartTipsKnowClickListener(StartTipsFragment_ViewBinding binding, StartTipsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
