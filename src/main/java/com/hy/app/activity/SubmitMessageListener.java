/*
 * Dialog button listener for a confirmation. Submit posts message 116 to the activity's handler
 * with arg1 set to 1 and the captured list as payload, while cancel only closes the dialog. Every
 * button dismisses the dialog.
 */
package com.hy.app.activity;

import android.view.View;

import com.hy.p.R;
import com.hy.p.fragment.ButtonDialogFragment;

import java.util.ArrayList;

class SubmitMessageListener implements ButtonDialogFragment.DialogClickListener {

    final MainHandler outer;
    final ArrayList list;

    SubmitMessageListener(MainHandler outer, ArrayList list) {
        this.outer = outer;
        this.list = list;
    }

    @Override
    public void onButtonClick(View v, int id, ButtonDialogFragment fragment) {
        if (id == R.id.cancel_tv) {
            // nothing to do on cancel, the dialog is closed below
        } else if (id == R.id.submit_tv) {
            outer.activity.mHandler.sendMessage(outer.activity.mHandler.obtainMessage(116, 1, 0, list));
        }
        fragment.dismiss();
    }

}
