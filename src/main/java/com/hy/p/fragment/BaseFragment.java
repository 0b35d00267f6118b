/*
 * Base for fragments that keep a typed reference to their host activity and a PageNavigator built
 * over the child fragment manager. The navigator's dialog helper holds the dialog listener and
 * dialog state, and this class exposes and saves both.
 */
package com.hy.p.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hy.app.activity.BaseActivity;
import com.hy.p.navigation.BaseDialogFragment;
import com.hy.p.navigation.PageNavigator;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach only when the host is a BaseActivity; under any other host it stays null.
     */
    protected BaseActivity activity;

    protected PageNavigator pageNavigator;

    public BaseDialogFragment.DialogListener getDialogListener() {
        return pageNavigator.dialogHelper.getListener();
    }

    public void clearDialogListener() {
        pageNavigator.dialogHelper.setListener(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The dialog helper writes its state into outState, and onActivityCreated later passes
        // that bundle to the new navigator.
        pageNavigator.dialogHelper.saveState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The navigator is created only here, so getDialogListener, clearDialogListener and
        // onSaveInstanceState assume onActivityCreated has already run. savedInstanceState is null
        // on a first start.
        pageNavigator = new PageNavigator(getChildFragmentManager(), savedInstanceState);
        pageNavigator.attach(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BaseActivity) {
            this.activity = (BaseActivity) activity;
        }
    }

    @Override
    public void onDestroy() {
        // Adds nothing to the base behaviour.
        super.onDestroy();
    }
}
