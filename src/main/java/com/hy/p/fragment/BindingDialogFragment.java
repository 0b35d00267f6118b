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
 * A dialog without a frame whose layout is bound by its *_ViewBinding while it is shown.
 */
abstract class BindingDialogFragment extends DialogFragment {
    private Unbinder unbinder;

    BindingDialogFragment() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Translucent_Origin);
    }

    abstract int layoutId();

    /** Keeps the text the dialog shows in its arguments. */
    @SuppressWarnings("unchecked")
    <T extends BindingDialogFragment> T withText(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        setArguments(args);
        return (T) this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
