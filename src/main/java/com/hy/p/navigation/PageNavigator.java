package com.hy.p.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A page's navigator over its child fragments: its dialogHelper keeps the listener the page's
 * dialogs report to, across a recreation of the page.
 */
public class PageNavigator {
    public final DialogHelper dialogHelper;
    final FragmentManager fragmentManager;

    public PageNavigator(FragmentManager fragmentManager, Bundle savedInstanceState) {
        this.fragmentManager = fragmentManager;
        dialogHelper = new DialogHelper(savedInstanceState);
    }

    /** A page that is a DialogListener listens to its dialogs, unless it had stopped before it was recreated. */
    public void attach(Fragment page) {
        if (page instanceof BaseDialogFragment.DialogListener && dialogHelper.listening) {
            dialogHelper.setListener((BaseDialogFragment.DialogListener) page);
        }
    }

    public static class DialogHelper {
        static final String KEY_LISTENING = "page_navigator_listening";
        private BaseDialogFragment.DialogListener listener;
        boolean listening;

        DialogHelper(Bundle savedInstanceState) {
            listening = savedInstanceState == null || savedInstanceState.getBoolean(KEY_LISTENING);
        }

        public BaseDialogFragment.DialogListener getListener() {
            return listener;
        }

        public void setListener(BaseDialogFragment.DialogListener listener) {
            this.listener = listener;
            listening = listener != null;
        }

        public void saveState(Bundle outState) {
            outState.putBoolean(KEY_LISTENING, listening);
        }
    }
}
