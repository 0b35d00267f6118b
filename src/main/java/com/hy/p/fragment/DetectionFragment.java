package com.hy.p.fragment;

import com.hy.p.R;

/**
 * Shown while the device looks for a person to follow; closing it ends the detection.
 */
public class DetectionFragment extends BindingDialogFragment {
    private Callback callback;

    public DetectionFragment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    int layoutId() {
        return R.layout.fragment_detection;
    }

    public void onViewClicked() {
        dismiss();
        if (callback != null) {
            callback.onDetectionDone();
        }
    }

    public interface Callback {
        void onDetectionDone();
    }
}
