/*
 * Button dialog handler that opens SettingActivity when the submit button is pressed; every
 * button, submit or not, dismisses the dialog, with no sound played.
 */
package com.hy.app.activity;

import android.content.Intent;
import android.view.View;

import com.hy.p.R;
import com.hy.p.fragment.ButtonDialogFragment;

class StartUpSettingsDialogListener implements ButtonDialogFragment.DialogClickListener {
  final StartUpActivity activity;

  StartUpSettingsDialogListener(StartUpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClick(View view, int id, ButtonDialogFragment dialogFragment) {
    if (id == R.id.submit_tv) {
      activity.startActivity(new Intent(activity, SettingActivity.class));
    }
    dialogFragment.dismiss();
  }
}
