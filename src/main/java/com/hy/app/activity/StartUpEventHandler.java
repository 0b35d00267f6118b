/*
 * Runs on the main looper, so dialogs can be shown even when messages are posted from another
 * thread. CHECK reposts itself every 1000 ms until onPause removes it, and linked remembers the
 * previous tick's state, so parameter reads and the upload start once per change from down to up.
 * Only the first connect attempt after a resume schedules a PROMPT 3000 ms later. UPLOAD messages
 * come from StartUpActivity.updateUploadProgress.
 */
package com.hy.app.activity;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hy.p.R;
import com.hy.p.device.DeviceCommand;
import com.hy.p.device2.WifiHelper;
import com.hy.p.fragment.ButtonDialogFragment;
import com.hy.p.model.TransferProgress;
import com.hy.p.util.CommandBuilder;

import java.io.File;

/**
 * The home screen's main-thread events. CHECK (each second while shown) opens the link when it is
 * down and, when the link comes up, reads the flight parameters and uploads a firmware image
 * waiting in files/firmware/; PROMPT asks the user to join the device's Wi-Fi or to retry when the
 * link did not come up; UPLOAD shows the upload's progress and sends FIRMWARE_UPDATE once it is in.
 */
class StartUpEventHandler extends Handler {
  static final int CHECK = 1;
  static final int PROMPT = 2;
  static final int UPLOAD = 3;

  final StartUpActivity activity;
  boolean linked;

  StartUpEventHandler(StartUpActivity activity) {
    super(Looper.getMainLooper());
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case CHECK:
        if (activity.commandSender.isConnected()) {
          // Example: if ticks find the link down, up, up, down, up, then readParams and
          // startUpload run on the 2nd and 5th tick only.
          if (!linked) {
            linked = true;
            activity.paramController.readParams();
            startUpload();
          }
        } else {
          linked = false;
          // connectChecked is only reset in onResume, so this branch runs once per resume however
          // many ticks find the link down.
          if (!activity.connectChecked) {
            activity.connectChecked = true;
            activity.tcpManager.connect();
            sendEmptyMessageDelayed(PROMPT, 3000);
          }
        }
        sendEmptyMessageDelayed(CHECK, 1000);
        break;
      case PROMPT:
        // Checked again because the link may have come up during the 3000 ms wait.
        if (!activity.commandSender.isConnected()) {
          showLinkPrompt();
        }
        break;
      case UPLOAD:
        showUpload(msg.arg1, (TransferProgress) msg.obj);
        break;
    }
  }

  void showLinkPrompt() {
    NetworkInfo network = WifiHelper.getInstance(activity.getApplicationContext()).getActiveNetwork();
    // No active network, or one that is not Wi-Fi, asks the user to join Wi-Fi; when already on
    // Wi-Fi the link itself failed, so retry or skip is offered.
    if (network == null || network.getType() != ConnectivityManager.TYPE_WIFI) {
      ButtonDialogFragment.newInstance(activity, R.layout.dialog_startup_wifi, new int[]{R.id.tv_confirm})
          .setOnButtonClickListener(new WifiSettingsConfirmListener(this)).showDialog();
    } else {
      ButtonDialogFragment.newInstance(activity, R.layout.dialog_startup_retry, new int[]{R.id.tv_again, R.id.tv_skip})
          .setOnButtonClickListener(new RetryOrSkipDialogListener(this)).showDialog();
    }
  }

  void showNotice(int text) {
    ButtonDialogFragment.newInstance(activity, R.layout.dialog_startup_confirm, new int[]{R.id.tv_confirm})
        .setTextById(activity.getString(text), R.id.message_tv)
        .setOnButtonClickListener(new ConfirmDialogListener(this)).showDialog();
  }

  void startUpload() {
    File[] files = new File(activity.getFilesDir(), "firmware").listFiles();
    // listFiles() gives null when the folder does not exist; only the first file returned is
    // uploaded per link-up, and File gives no guaranteed order.
    if (files == null || files.length == 0) {
      return;
    }
    activity.uploadFile = files[0];
    activity.uploadTarget = files[0].getName();
    activity.uploadDialog = new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.startup_upload, 0))
        .setPositiveButton(R.string.startup_confirm, new StartUpDismissListener(activity)).show();
    new Thread(new UploadTask(this)).start();
  }

  void showUpload(int result, TransferProgress progress) {
    // 100 means done: the device is told the file name, and deleting the file keeps the next
    // link-up from uploading it again. Otherwise, e.g., progress 300 of total 1200 shows
    // 100*300/1200 = 25, and Math.max keeps a total of 0 from dividing by zero.
    if (result == 100) {
      activity.commandSender.send(CommandBuilder.build(DeviceCommand.FIRMWARE_UPDATE, activity.uploadTarget));
      activity.uploadFile.delete();
      activity.uploadDialog.setMessage(activity.getString(R.string.startup_upload_done));
    } else if (result < 0) {
      activity.uploadDialog.setMessage(activity.getString(R.string.startup_upload_failed));
    } else {
      activity.uploadDialog.setMessage(activity.getString(R.string.startup_upload, (int) (100 * progress.getProgress() / Math.max(1, progress.getTotal()))));
    }
  }
}
