package com.hy.p.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hy.p.R;
import com.hy.player.view.SlideUnlockView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Asks to slide the bar to its end before a takeoff or a landing; the unlock reaches the
 * UnlockListener. The close button dismisses without it.
 */
public class SlideUnlockFragment extends DialogFragment {
    SlideUnlockView slideUnlockView;
    UnlockListener callback;
    private Unbinder unbinder;

    public static SlideUnlockFragment newInstance(String text) {
        SlideUnlockFragment fragment = new SlideUnlockFragment();
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Translucent_Origin);
        Bundle args = new Bundle();
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    public SlideUnlockFragment setCallback(UnlockListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slide_unlock, container, false);
        unbinder = ButterKnife.bind(this, view);
        slideUnlockView.setTextString(getArguments().getString("text"));
        slideUnlockView.setStateChangeListenter(new SlideUnlockListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        dismiss();
    }

    public interface UnlockListener {
        void onUnlock();
    }
}
