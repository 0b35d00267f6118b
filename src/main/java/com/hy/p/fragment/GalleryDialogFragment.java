/*
 * Yes/no dialog whose text arrives as the "text" argument from withText in newInstance. The base's
 * onCreateView inflates layoutId and must bind contentTv before the text is set. Both buttons
 * reach onViewClicked through the binding's listeners. The callback is told which button was
 * pressed, and the dialog then dismisses.
 */
package com.hy.p.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hy.p.R;

/**
 * A question with cancel and submit; the answer goes to the DialogCallback, then the dialog closes.
 */
public class GalleryDialogFragment extends BindingDialogFragment {
    TextView contentTv;
    private DialogCallback callback;

    public static GalleryDialogFragment newInstance(String text) {
        return new GalleryDialogFragment().withText(text);
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public GalleryDialogFragment setCallback(DialogCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    int layoutId() {
        return R.layout.fragment_gallery_dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Relies on super.onCreateView having bound contentTv. The key "text" is the one withText
        // stores.
        contentTv.setText(getArguments().getString("text"));
        return view;
    }

    /**
     * Any view other than submit_tv counts as cancel. The dialog dismisses even when no callback
     * was set.
     */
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
