/*
 * Debounced click handler that calls DetectionFragment.onViewClicked with no argument, so the
 * fragment is not told which view was clicked.
 */
package com.hy.p.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetectionClickListener extends DebouncingOnClickListener {
    final DetectionFragment_ViewBinding binding;
    final DetectionFragment fragment;

    DetectionClickListener(DetectionFragment_ViewBinding binding, DetectionFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
