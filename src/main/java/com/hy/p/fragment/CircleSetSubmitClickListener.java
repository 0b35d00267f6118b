package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as CircleSetCancelClickListener; the debouncing base drops repeat clicks that
 * arrive before the current one has been handled.
 */
class CircleSetSubmitClickListener extends DebouncingOnClickListener {
    final CircleSetFragment_ViewBinding binding;
    final CircleSetFragment fragment;

    CircleSetSubmitClickListener(CircleSetFragment_ViewBinding circleSetFragment_viewBinding, CircleSetFragment circleSetFragment) {
        binding=circleSetFragment_viewBinding;
        fragment=circleSetFragment;
    }

    @Override
    public void doClick(View view) {
        // Passes the clicked View through unchanged.
        fragment.onViewClicked(view);
    }
}
