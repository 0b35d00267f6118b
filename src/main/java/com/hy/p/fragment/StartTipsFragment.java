package com.hy.p.fragment;

import android.view.View;

import com.hy.p.R;

/**
 * The safety tips shown when the flight screen opens; either button closes them and tells the
 * Callback.
 */
public class StartTipsFragment extends BindingDialogFragment {
    private Callback callback;

    public StartTipsFragment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    int layoutId() {
        return R.layout.fragment_start_tips;
    }

    public void onViewClicked(View view) {
        dismiss();
        if (callback != null) {
            callback.onTipsShown();
        }
    }

    public interface Callback {
        void onTipsShown();
    }
}
