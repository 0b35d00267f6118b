/*
 * Logs each upload progress report from the stream layer, then forwards it to
 * StartUpActivity.updateUploadProgress with the percent, a fixed 0 and the progress object.
 */
package com.hy.app.activity;

import android.util.Log;

import com.hy.p.model.TransferProgress;
import com.hy.p.stream.UploadProgressListener;

class StartUpUploadProgressListener implements UploadProgressListener {
  final UploadTask task;

  StartUpUploadProgressListener(UploadTask task) {
    this.task = task;
  }

  @Override
  public void onUploadProgress(int percent, TransferProgress progress) {
    Log.i("StartUpActivity", "onUploadProgress:" + percent + " progressStreamInfo " + progress);
    task.handler.activity.updateUploadProgress(percent, 0, progress);
  }
}
