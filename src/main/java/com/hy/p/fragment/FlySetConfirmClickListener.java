/*
 * Debounced click handler that sends the clicked view to FlySetFragment.onViewClicked, the same
 * target as the other FlySet listeners; binding is unused.
 */
package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlySetConfirmClickListener extends DebouncingOnClickListener {
    final FlySetFragment_ViewBinding binding;
    final FlySetFragment fragment;

    FlySetConfirmClickListener(FlySetFragment_ViewBinding binding, FlySetFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
