/*
 * Dialog button handler for StartUpActivity; any button, whatever its which value, just dismisses
 * the dialog.
 */
package com.hy.app.activity;

import android.content.DialogInterface;

class StartUpDismissListener implements DialogInterface.OnClickListener {
  final StartUpActivity activity;

  StartUpDismissListener(StartUpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
