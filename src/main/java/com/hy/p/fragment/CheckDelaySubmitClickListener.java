package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same target as CheckDelayCancelClickListener, so onViewClicked tells the two sources apart by the
 * view.
 */
class CheckDelaySubmitClickListener extends DebouncingOnClickListener {
    final CheckDelayFragment_ViewBinding binding;
    final CheckDelayFragment fragment;

    CheckDelaySubmitClickListener(CheckDelayFragment_ViewBinding binding, CheckDelayFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
