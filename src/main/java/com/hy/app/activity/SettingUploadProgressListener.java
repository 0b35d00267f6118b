/*
 * Relays upload progress callbacks to the settings activity by posting them to its handler as
 * message 1, tagged with the index given at construction.
 */
package com.hy.app.activity;

import android.util.Log;

import com.hy.p.model.TransferProgress;
import com.hy.p.stream.UploadProgressListener;

class SettingUploadProgressListener implements UploadProgressListener {
  final SettingActivity activity;
  final int index;

  SettingUploadProgressListener(SettingActivity activity, int index) { this.activity = activity; this.index = index; }

  @Override
  public void onUploadProgress(int result, TransferProgress progressInfo) {
    if (SettingActivity.DEBUG) {
      Log.i("SettingActivity", "onUploadProgress:" + result + " progressStreamInfo " + progressInfo);
    }
    // arg1 carries the result code, arg2 the stored index and obj the progress info, so the
    // handler can tell which upload reported.
    activity.handler.sendMessage(activity.handler.obtainMessage(1, result, index, progressInfo));
  }
}
