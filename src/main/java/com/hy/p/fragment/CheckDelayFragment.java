/*
 * Shows a dialog whose submit button starts disabled and labelled "3s" while a java.util.Timer
 * runs a countdown task, first one second after the view is made and then once a second. Submit
 * reports onCheckDone to the callback and closes the dialog. Any other click only closes it. The
 * timer is cancelled when the view is destroyed, so no task runs are scheduled after that.
 */
package com.hy.p.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hy.p.R;

import java.util.Timer;

/**
 * Before obstacle avoidance starts: the warning stays on screen and its submit button counts down
 * three seconds before it can be pressed.
 */
public class CheckDelayFragment extends BindingDialogFragment {
    TextView submitTv;
    int remainingSeconds = 3;
    /**
     * The task ticks on the timer's own thread, not the main thread, so any view change it makes
     * must be posted to the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    Timer timer;
    private Callback callback;

    public CheckDelayFragment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    int layoutId() {
        return R.layout.fragment_check_delay;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        submitTv.setEnabled(false);
        submitTv.setText(remainingSeconds + "s");
        timer = new Timer("check-delay");
        // With a delay of 1000 ms and a period of 1000 ms, the first three runs come 1 s, 2 s and
        // 3 s after the view is created.
        timer.schedule(new CountdownTask(this), 1000, 1000);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is set only in onCreateView, so it is null here only if that never ran. cancel
        // stops all future runs but lets a run already in progress finish.
        if (timer != null) {
            timer.cancel();
        }
    }

    public void onViewClicked(View view) {
        // Only the submit view reaches the callback, and it does so before dismiss. Cancel closes
        // the dialog silently.
        if (view.getId() == R.id.submit_tv && callback != null) {
            callback.onCheckDone();
        }
        dismiss();
    }

    public interface Callback {
        void onCheckDone();
    }
}
