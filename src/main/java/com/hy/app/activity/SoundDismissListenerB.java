/*
 * Plays the button sound and dismisses the dialog for any button; unlike the MainHandler-based
 * variants, it holds the activity directly.
 */
package com.hy.app.activity;

import android.view.View;

import com.hy.p.fragment.ButtonDialogFragment;

class SoundDismissListenerB implements ButtonDialogFragment.DialogClickListener {

    final MainActivity activity;

    SoundDismissListenerB(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View v, int id, ButtonDialogFragment fragment) {
        activity.soundPoolHelper.playSound(activity.soundPoolHelper.buttonSoundId);
        fragment.dismiss();
    }

}
