package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same target as CheckDelayClickListener, so onViewClicked tells the two sources apart by the
 * view.
 */
class CheckDelaySecondClickListener extends DebouncingOnClickListener {
    final CheckDelayFragment_ViewBinding binding;
    final CheckDelayFragment fragment;

    CheckDelaySecondClickListener(CheckDelayFragment_ViewBinding binding, CheckDelayFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
