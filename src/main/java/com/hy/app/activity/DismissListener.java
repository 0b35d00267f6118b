/*
 * Dismisses the dialog on any button and does nothing else; the stored MainHandler is not used.
 */
package com.hy.app.activity;

import android.view.View;

import com.hy.p.fragment.ButtonDialogFragment;

class DismissListener implements ButtonDialogFragment.DialogClickListener {

    final MainHandler outer;

    DismissListener(MainHandler outer) {
        this.outer = outer;
    }

    @Override
    public void onButtonClick(View v, int id, ButtonDialogFragment fragment) {
        fragment.dismiss();
    }

}
