/*
 * Debounced click handler passing the clicked view to StartTipsFragment.onViewClicked, which tells
 * sources apart by view; binding is stored but unused.
 */
package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartTipsCloseClickListener extends DebouncingOnClickListener {
    final StartTipsFragment_ViewBinding binding;
    final StartTipsFragment fragment;

    StartTipsCloseClickListener(StartTipsFragment_ViewBinding binding, StartTipsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
