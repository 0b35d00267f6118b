package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same target as WayPointCancelClickListener, so onViewClicked tells the sources apart by view.
 */
class WayPointSubmitClickListener extends DebouncingOnClickListener {
    final WayPointFragment_ViewBinding binding;
    final WayPointFragment fragment;

    WayPointSubmitClickListener(WayPointFragment_ViewBinding binding, WayPointFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
