/*
 * Asks for location, storage and audio permissions, and only once all are granted starts
 * LauncherResourceTask on a new thread. The task's result reaches handler on the main looper,
 * which opens StartUpActivity and finishes this screen. A refused permission shows a dialog whose
 * button asks again.
 */
package com.hy.app.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.hy.p.R;
import com.hy.p.util.PermissionUtil;
import com.hy.p.util.ToastUtil;

/**
 * The launcher: asks for the permissions, has the model files checked, then opens the home screen.
 */
public class LauncherActivity extends AppCompatActivity {
  /**
   * LauncherPermissionAgainListener asks for this same list.
   */
  String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.RECORD_AUDIO};
  /**
   * True while the launch waits for a permission result. It is cleared before continueLaunch runs,
   * so the launch starts once.
   */
  boolean permissionPending;

  // 1: model files in place, 3: copied now, 2: copy failed (the app runs without person detection)
  Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      // Every message, whatever its what, opens the start screen; only what 2 shows the toast
      // first.
      if (msg.what == 2) ToastUtil.showToast(LauncherActivity.this, R.string.launcher_resource_error);
      startActivity(new Intent(LauncherActivity.this, StartUpActivity.class));
      finish();
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_launcher);
    if (PermissionUtil.checkAndRequest(this, permissions)) {
      continueLaunch();
    } else {
      permissionPending = true;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // One refused permission stops the launch here. With an empty result array the loop passes,
    // and the launch resumes if it is pending.
    for (int result : grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) {
        new AlertDialog.Builder(this).setMessage(R.string.launcher_permission_refused)
            .setPositiveButton(R.string.launcher_permission_again, new LauncherPermissionAgainListener(this)).show();
        return;
      }
    }
    if (permissionPending) {
      permissionPending = false;
      continueLaunch();
    }
  }

  void continueLaunch() {
    // Each call starts a new thread; permissionPending keeps a second call from happening.
    new Thread(new LauncherResourceTask(this)).start();
  }
}
