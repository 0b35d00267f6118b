/*
 * Dialog button callback for the start-up screen: the confirm button closes the dialog, and every
 * button press, confirm or not, plays the activity's button sound.
 */
package com.hy.app.activity;

import android.view.View;

import com.hy.p.R;
import com.hy.p.fragment.ButtonDialogFragment;

class ConfirmDialogListener implements ButtonDialogFragment.DialogClickListener {
  final StartUpEventHandler handler;

  ConfirmDialogListener(StartUpEventHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onButtonClick(View view, int id, ButtonDialogFragment dialogFragment) {
    if (id == R.id.tv_confirm) {
      dialogFragment.dismiss();
    }
    handler.activity.soundPoolHelper.playSound(handler.activity.soundPoolHelper.buttonSoundId);
  }
}
