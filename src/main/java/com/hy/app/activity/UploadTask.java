package com.hy.app.activity;

import com.hy.p.stream.ImageSaveHelper;

import java.io.IOException;

class UploadTask implements Runnable {
  final StartUpEventHandler handler;

  UploadTask(StartUpEventHandler handler) {
    this.handler = handler;
  }

  @Override
  public void run() {
    // The upload goes under "/netPrivate/". An IOException reaches the activity as a failed
    // upload (-1).
    try {
      ImageSaveHelper.getInstance(handler.activity).upload(handler.activity.uploadTarget, "/netPrivate/", handler.activity.uploadFile, new StartUpUploadProgressListener(this));
    } catch (IOException e) {
      e.printStackTrace();
      handler.activity.updateUploadProgress(-1, 0, null);
    }
  }
}
