/*
 * Handles the retry-or-skip dialog on start-up. Retry clears the activity's connectChecked flag;
 * skip opens the system Wi-Fi settings screen. Any button then dismisses the dialog and plays the
 * button sound.
 */
package com.hy.app.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.hy.p.R;
import com.hy.p.fragment.ButtonDialogFragment;

class RetryOrSkipDialogListener implements ButtonDialogFragment.DialogClickListener {
  final StartUpEventHandler handler;

  RetryOrSkipDialogListener(StartUpEventHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onButtonClick(View view, int id, ButtonDialogFragment dialogFragment) {
    // Ids other than these two go straight to the shared dismiss and sound.
    switch (id) {
      case R.id.tv_again:
        handler.activity.connectChecked = false;
        break;
      case R.id.tv_skip:
        handler.activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        break;
    }
    dialogFragment.dismiss();
    handler.activity.soundPoolHelper.playSound(handler.activity.soundPoolHelper.buttonSoundId);
  }
}
