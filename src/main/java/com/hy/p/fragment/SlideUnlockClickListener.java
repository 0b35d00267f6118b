/*
 * Debounced click handler that hands the clicked view to SlideUnlockFragment.onViewClicked; quick
 * repeat clicks are dropped and binding is unused.
 */
package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SlideUnlockClickListener extends DebouncingOnClickListener {
    final SlideUnlockFragment_ViewBinding binding;
    final SlideUnlockFragment fragment;

    SlideUnlockClickListener(SlideUnlockFragment_ViewBinding binding, SlideUnlockFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
