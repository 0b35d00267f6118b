/*
 * Firmware update dialog that is not cancelable, so only its buttons close it. Confirm hides
 * cancel and confirm, shows the progress circle and calls onUpdateConfirmed. The caller then feeds
 * showUploadProgress and finally showUpdateSent. A successful send posts ProgressUpdateTask on the
 * main handler. onDestroyView interrupts any thread, drops pending handler work and unbinds the
 * views.
 */
package com.hy.p.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hy.p.R;
import com.hy.p.circularProgressView.CircularProgressView;

/**
 * Firmware update: asks to confirm, shows the upload's progress, then the device's update
 * (ProgressUpdateTask steps the circle to full while the device installs and restarts).
 */
public class UpdateDialogFragment extends DialogFragment {

    public interface Callback {
        void onUpdateConfirmed();
    }

    CircularProgressView progressView;
    TextView messageTv;
    TextView cancelTv;
    TextView confirmTv;
    TextView doneTv;
    /**
     * Interrupted in onDestroyView when set. Nothing in this class assigns it.
     */
    Thread thread;

    private Callback callback;
    private Unbinder unbinder;
    /**
     * Main-looper handler. Removing its callbacks in onDestroyView stops a pending
     * ProgressUpdateTask from running after the views are unbound.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UpdateDialogFragment newInstance(String fileName) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle args = new Bundle();
        args.putString("fileName", fileName);
        fragment.setArguments(args);
        return fragment;
    }

    public UpdateDialogFragment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_dialog, container, false);
        // Fills the view fields through UpdateDialogFragment_ViewBinding. The returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Back and outside touches no longer close the dialog.
        setCancelable(false);
        // The fileName argument from newInstance is inserted into the update_confirm text.
        messageTv.setText(getString(R.string.update_confirm, getArguments().getString("fileName")));
        return view;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.confirm_tv) {
            messageTv.setText(R.string.update_uploading);
            cancelTv.setVisibility(View.GONE);
            confirmTv.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            // Cancel and confirm are now gone and done is still hidden, so the dialog stays open
            // until showUpdateSent shows done.
            callback.onUpdateConfirmed();
        } else {
            dismiss();
        }
    }

    /**
     * The percent goes straight to the circle. This only works while the views are bound, between
     * onCreateView and onDestroyView.
     */
    public void showUploadProgress(int percent) {
        progressView.setProgress(percent);
    }

    /** After the upload: the update command was sent (the device installs) or not. */
    public void showUpdateSent(boolean sent) {
        messageTv.setText(sent ? R.string.update_sent : R.string.update_failed);
        doneTv.setVisibility(View.VISIBLE);
        if (sent) {
            // On failure only the done button appears, and no progress task is posted.
            handler.post(new ProgressUpdateTask(this, handler));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The order matters: stop background work and queued tasks before unbind nulls the fields
        // they would touch.
        if (thread != null) thread.interrupt();
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}
