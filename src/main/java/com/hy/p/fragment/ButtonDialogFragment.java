/*
 * Shows an inflated layout as a centred, untitled dialog on a transparent background, and sends
 * clicks on chosen child views to one listener. newInstance inflates the layout and keeps the
 * context. onCreate reads the button ids from the arguments. onCreateView styles the window, binds
 * this as click handler for each id found in the layout, and returns that layout. setTextById and
 * setOnButtonClickListener return this so calls can chain before showDialog, which shows the
 * dialog through the context's activity fragment manager.
 */
package com.hy.p.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hy.p.R;

public class ButtonDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Read from the "ids" argument in onCreate; stays null if the arguments lack that key.
     */
    private int[] buttonIds;
    private View contentView;
    private DialogClickListener listener;
    /**
     * Starts false and no method here sets it, so onClick leaves the dialog open; the listener
     * receives the dialog so it can close it.
     */
    private boolean dismissOnClick = false;
    /**
     * showDialog casts this to Activity, so it must be an Activity for showing to work.
     */
    private Context context;

    /**
     * Only the ids go into the arguments Bundle. contentView and context are set on this instance,
     * and the system does not restore them, so a restored dialog closes in onCreate.
     */
    public static ButtonDialogFragment newInstance(Context context, int resId, int[] ids) {
        ButtonDialogFragment fragment = new ButtonDialogFragment();
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Translucent_Origin);
        Bundle args = new Bundle();
        args.putIntArray("ids", ids);
        fragment.setArguments(args);
        fragment.contentView = View.inflate(context, resId, null);
        fragment.context = context;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            buttonIds = getArguments().getIntArray("ids");
        }
        // Restored with a recreated activity, the dialog has lost its view, context and listener,
        // so it closes rather than showing empty.
        if (contentView == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window win = getDialog().getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = win.getAttributes();
            params.windowAnimations = R.style.UniversalDialong;
            win.setAttributes(params);
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With null or empty ids the layout is shown with no click handlers bound.
        if (this.buttonIds != null && this.buttonIds.length > 0) {
            this.bindButtonIds(buttonIds);
        }
        return this.contentView;

    }

    private void bindButtonIds(int[] buttonIds) {
        this.buttonIds = buttonIds;
        for (int id : buttonIds) {
            // Ids that match no view in the layout are skipped without error.
            if (this.contentView != null && this.contentView.findViewById(id) != null) {
                this.contentView.findViewById(id).setOnClickListener(this);
            }
        }
    }

    public ButtonDialogFragment setOnButtonClickListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public final void onClick(View v) {
        if (this.listener != null) {
            // The view id goes to the listener so one listener can tell the buttons apart.
            int id = v.getId();
            listener.onButtonClick(v, id, this);
        }
        if (dismissOnClick) {
            dismiss();
        }
    }

    public ButtonDialogFragment setTextById(CharSequence text, int id) {
        // The layout exists from newInstance on, so text can be set before the dialog is shown; a
        // missing id or a view that is not a TextView is ignored.
        if (this.contentView != null && this.contentView.findViewById(id) instanceof TextView) {
            ((TextView) this.contentView.findViewById(id)).setText(text);
        }
        return this;
    }

    public void showDialog() {
        // A context that is not an Activity makes this cast throw ClassCastException.
        Activity activity = (Activity) context;
        android.app.FragmentManager fm = activity.getFragmentManager();
        ButtonDialogFragment.this.show(fm, "fix_type");
    }

    /**
     * Called for every click on a bound view, with the clicked view, its id and this dialog.
     */
    public interface DialogClickListener {
        void onButtonClick(View view, int viewId, ButtonDialogFragment dialog);
    }

}
