/*
 * Debounced click handler that passes the clicked view to DefWayPointFragment.onViewClicked, so
 * quick repeat clicks are dropped; binding is kept but unused here.
 */
package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DefWayPointCancelClickListener extends DebouncingOnClickListener {
    final DefWayPointFragment_ViewBinding binding;
    final DefWayPointFragment fragment;

    DefWayPointCancelClickListener(DefWayPointFragment_ViewBinding binding, DefWayPointFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
