/*
 * Debounced click handler that passes the clicked view to CheckDelayFragment.onViewClicked, so
 * quick repeat clicks are dropped; binding is stored but never read here.
 */
package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckDelayCancelClickListener extends DebouncingOnClickListener {
    final CheckDelayFragment_ViewBinding binding;
    final CheckDelayFragment fragment;

    CheckDelayCancelClickListener(CheckDelayFragment_ViewBinding binding, CheckDelayFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
