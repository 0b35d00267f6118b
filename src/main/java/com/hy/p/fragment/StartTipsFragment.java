package com.hy.p.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hy.p.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The safety tips shown when the flight screen opens; either button closes them and tells the
 * Callback.
 */
public class StartTipsFragment extends DialogFragment {
    private Callback callback;
    private Unbinder unbinder;

    public static StartTipsFragment newInstance() {
        StartTipsFragment fragment = new StartTipsFragment();
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Translucent_Origin);
        return fragment;
    }

    public StartTipsFragment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_tips, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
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
