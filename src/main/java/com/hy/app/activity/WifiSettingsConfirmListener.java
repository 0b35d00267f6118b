/*
 * Dialog handler for going to Wi-Fi settings: confirm opens the system Wi-Fi settings screen and
 * dismisses, while other buttons leave the dialog open. Every click plays the button sound.
 */
package com.hy.app.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.hy.p.R;
import com.hy.p.fragment.ButtonDialogFragment;

class WifiSettingsConfirmListener implements ButtonDialogFragment.DialogClickListener {
  final StartUpEventHandler handler;

  WifiSettingsConfirmListener(StartUpEventHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onButtonClick(View view, int id, ButtonDialogFragment dialogFragment) {
    if (id == R.id.tv_confirm) {
      handler.activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
      dialogFragment.dismiss();
    }
    handler.activity.soundPoolHelper.playSound(handler.activity.soundPoolHelper.buttonSoundId);
  }
}
