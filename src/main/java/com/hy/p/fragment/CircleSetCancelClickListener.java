/*
 * Forwards each click that Butter Knife's DebouncingOnClickListener lets through to the fragment's
 * onViewClicked. The clicked view is passed along, so the fragment can tell its buttons apart by
 * the view it receives.
 */
package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CircleSetCancelClickListener extends DebouncingOnClickListener {
    final CircleSetFragment_ViewBinding binding;
    final CircleSetFragment fragment;

    CircleSetCancelClickListener(CircleSetFragment_ViewBinding circleSetFragment_viewBinding, CircleSetFragment circleSetFragment) {
        binding=circleSetFragment_viewBinding;
        fragment=circleSetFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
