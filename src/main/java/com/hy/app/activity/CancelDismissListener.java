/*
 * Dialog button listener that only dismisses the dialog, whichever button was pressed; the
 * MainHandler reference is stored but not used.
 */
package com.hy.app.activity;

import android.view.View;

import com.hy.p.fragment.ButtonDialogFragment;

class CancelDismissListener implements ButtonDialogFragment.DialogClickListener {

    final MainHandler outer;

    CancelDismissListener(MainHandler outer) {
        this.outer = outer;
    }

    @Override
    public void onButtonClick(View v, int id, ButtonDialogFragment fragment) {
        fragment.dismiss();
    }

}
