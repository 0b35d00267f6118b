package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same target as WayPointClickListener, so onViewClicked tells the sources apart by view.
 */
class WayPointSecondClickListener extends DebouncingOnClickListener {
    final WayPointFragment_ViewBinding binding;
    final WayPointFragment fragment;

    WayPointSecondClickListener(WayPointFragment_ViewBinding binding, WayPointFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
