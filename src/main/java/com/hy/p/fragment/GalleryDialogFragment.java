package com.hy.p.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hy.p.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A question with cancel and submit; the answer goes to the DialogCallback, then the dialog closes.
 */
public class GalleryDialogFragment extends DialogFragment {
    TextView contentTv;
    private DialogCallback callback;
    private Unbinder unbinder;

    public static GalleryDialogFragment newInstance(String content) {
        GalleryDialogFragment fragment = new GalleryDialogFragment();
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Translucent_Origin);
        Bundle args = new Bundle();
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    public GalleryDialogFragment setCallback(DialogCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        contentTv.setText(getArguments().getString("content"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        if (callback != null) {
            if (view.getId() == R.id.submit_tv) {
                callback.onSubmit();
            } else {
                callback.onCancel();
            }
        }
        dismiss();
    }

    public interface DialogCallback {
        void onSubmit();

        void onCancel();
    }
}
