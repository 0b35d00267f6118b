/*
 * Behaves the same as SoundDismissListener: it plays the button sound through the MainHandler's
 * activity, then dismisses the dialog for any button.
 */
package com.hy.app.activity;

import android.view.View;

import com.hy.p.fragment.ButtonDialogFragment;

class SoundDismissListenerAlt implements ButtonDialogFragment.DialogClickListener {

    final MainHandler outer;

    SoundDismissListenerAlt(MainHandler outer) {
        this.outer = outer;
    }

    @Override
    public void onButtonClick(View v, int id, ButtonDialogFragment fragment) {
        outer.activity.soundPoolHelper.playSound(outer.activity.soundPoolHelper.buttonSoundId);
        fragment.dismiss();
    }

}
