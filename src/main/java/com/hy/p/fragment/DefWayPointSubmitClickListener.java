package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same target as DefWayPointCancelClickListener, so onViewClicked tells the two sources apart by
 * the view.
 */
class DefWayPointSubmitClickListener extends DebouncingOnClickListener {
    final DefWayPointFragment_ViewBinding binding;
    final DefWayPointFragment fragment;

    DefWayPointSubmitClickListener(DefWayPointFragment_ViewBinding binding, DefWayPointFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
