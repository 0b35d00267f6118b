/*
 * Dialog click handler that closes the dialog and requests the permissions again; launch goes on
 * only if checkAndRequest returns true and a launch is still pending, and the pending flag is
 * cleared before continuing.
 */
package com.hy.app.activity;

import android.content.DialogInterface;

import com.hy.p.util.PermissionUtil;

class LauncherPermissionAgainListener implements DialogInterface.OnClickListener {
  final LauncherActivity activity;

  LauncherPermissionAgainListener(LauncherActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    if (PermissionUtil.checkAndRequest(activity, activity.permissions) && activity.permissionPending) {
      activity.permissionPending = false;
      activity.continueLaunch();
    }
  }
}
