package com.hy.p.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hy.p.R;
import com.hy.player.view.SlideUnlockView;

/**
 * Asks to slide the bar to its end before a takeoff or a landing; the unlock reaches the
 * UnlockListener. The close button dismisses without it.
 */
public class SlideUnlockFragment extends BindingDialogFragment {
    SlideUnlockView slideUnlockView;
    UnlockListener callback;

    public static SlideUnlockFragment newInstance(String text) {
        return new SlideUnlockFragment().withText(text);
    }

    public SlideUnlockFragment setCallback(UnlockListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    int layoutId() {
        return R.layout.fragment_slide_unlock;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        slideUnlockView.setTextString(getArguments().getString("text"));
        slideUnlockView.setStateChangeListenter(new SlideUnlockListener(this));
        return view;
    }

    public void onViewClicked(View view) {
        dismiss();
    }

    public interface UnlockListener {
        void onUnlock();
    }
}
