package com.hy.p.navigation;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog of a page; the page that listens to its dialogs is their DialogListener.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** What a page is while it listens to its dialogs. */
    public interface DialogListener {
    }
}
