/*
 * Debounced click handler that forwards the clicked view to WayPointFragment.onViewClicked, which
 * tells sources apart by view; binding is unused.
 */
package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WayPointCancelClickListener extends DebouncingOnClickListener {
    final WayPointFragment_ViewBinding binding;
    final WayPointFragment fragment;

    WayPointCancelClickListener(WayPointFragment_ViewBinding binding, WayPointFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
