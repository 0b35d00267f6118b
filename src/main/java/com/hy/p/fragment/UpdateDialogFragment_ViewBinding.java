/*
 * Looks up five required views by id and stores them on the fragment. A missing id or wrong type
 * throws at bind time. Each button view is also kept privately and given its own debounced
 * listener, and all three lead to onViewClicked. Unbind reverses all of this once and throws on a
 * repeat.
 */
package com.hy.p.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;
import com.hy.p.circularProgressView.CircularProgressView;

/**
 * Binds UpdateDialogFragment's views and its cancel, confirm and done buttons.
 */
public class UpdateDialogFragment_ViewBinding implements Unbinder {
    private UpdateDialogFragment target;

    private View cancelTvView;

    private View confirmTvView;

    private View doneTvView;

    /**
     * Runs from ButterKnife.bind inside onCreateView, on the UI thread.
     */
    @UiThread
    public UpdateDialogFragment_ViewBinding(final UpdateDialogFragment target, View source) {
        this.target = target;

        View view;
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", CircularProgressView.class);
        target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
        // The description string names both the field and the method, for the error thrown when
        // the view is missing.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before it is stored.
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        cancelTvView = view;
        // Each listener holds this binding and the fragment until unbind detaches it.
        view.setOnClickListener(new UpdateDialogCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
        target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        confirmTvView = view;
        view.setOnClickListener(new UpdateDialogConfirmClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.done_tv, "field 'doneTv' and method 'onViewClicked'");
        target.doneTv = Utils.castView(view, R.id.done_tv, "field 'doneTv'", TextView.class);
        doneTvView = view;
        view.setOnClickListener(new UpdateDialogDoneClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateDialogFragment target = this.target;
        // Nulling target here makes any later unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From this point the fragment's view fields are null, so its methods that use them only
        // work before onDestroyView.
        target.progressView = null;
        target.messageTv = null;
        target.cancelTv = null;
        target.confirmTv = null;
        target.doneTv = null;

        // Detaching releases the listeners, and with them their references to the fragment.
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
        confirmTvView.setOnClickListener(null);
        confirmTvView = null;
        doneTvView.setOnClickListener(null);
        doneTvView = null;
    }
}
