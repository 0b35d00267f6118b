/*
 * Debounced click handler that hands the clicked view to FlySetFragment.onViewClicked; binding is
 * kept but not used in this class.
 */
package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlySetCancelClickListener extends DebouncingOnClickListener {
    final FlySetFragment_ViewBinding binding;
    final FlySetFragment fragment;

    FlySetCancelClickListener(FlySetFragment_ViewBinding binding, FlySetFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
