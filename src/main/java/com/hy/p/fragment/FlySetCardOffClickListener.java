/*
 * Debounced click handler forwarding the clicked view to FlySetFragment.onViewClicked, which tells
 * sources apart by view; binding is unused here.
 */
package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlySetCardOffClickListener extends DebouncingOnClickListener {
    final FlySetFragment_ViewBinding binding;
    final FlySetFragment fragment;

    FlySetCardOffClickListener(FlySetFragment_ViewBinding binding, FlySetFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
