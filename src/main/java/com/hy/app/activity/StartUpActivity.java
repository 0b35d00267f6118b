/*
 * onCreate wires the shared TcpClient to a new TcpManager, registers the presenter for device
 * events and starts the model-file check. onResume starts the handler's CHECK loop and onPause
 * stops it, while onDestroy clears every message, unregisters the presenter and disconnects.
 * Button clicks play a sound and then open a screen or dialog; the flight limits dialog needs a
 * live link. The upload fields are filled by the handler when a firmware file is found and are
 * read back as progress arrives.
 */
package com.hy.app.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.hy.p.R;
import com.hy.p.ResourceHelper;
import com.hy.p.device2.FlySettings;
import com.hy.p.device2.SoundPlayer;
import com.hy.p.fragment.ButtonDialogFragment;
import com.hy.p.fragment.FlySetFragment;
import com.hy.p.model.FlyParams;
import com.hy.p.model.TransferProgress;
import com.hy.p.tcp.TcpClient;
import com.hy.p.tcp.TcpManager;
import com.hy.photo.foldActivity.FolderActivity;

import java.io.File;

/**
 * The home screen: opens the link to the device and keeps checking it (StartUpEventHandler), hands
 * the model files to the native library, and opens the app's screens from its six buttons.
 */
public class StartUpActivity extends AppCompatActivity {
  ResourceHelper resourceHelper = new ResourceHelper();
  String detectParamPath = "person_detect.param";
  String detectModelPath = "person_detect.bin";
  String trackModelPath = "person_track.bin";
  Context sdlContext;
  /**
   * Reset on each resume; the handler sets it after its one connect attempt, so a link lost while
   * the screen is shown is not retried until the next resume.
   */
  boolean connectChecked;
  SoundPlayer soundPoolHelper;
  String uploadTarget;
  File uploadFile;
  AlertDialog uploadDialog;
  FlySettings flySettings;
  FlyParams flyParams = new FlyParams();
  StartUpPresenter paramController;
  TcpClient commandSender;
  TcpManager tcpManager;
  StartUpEventHandler handler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_start_up);
    ButterKnife.bind(this);
    sdlContext = getApplicationContext();
    soundPoolHelper = SoundPlayer.getInstance(getApplicationContext());
    soundPoolHelper.loadSounds();
    flySettings = new FlySettings(this);
    // The client is a shared instance; the manager is built around it and then handed back to it,
    // so each knows the other before the first connect.
    commandSender = TcpClient.getInstance(getApplicationContext());
    tcpManager = new TcpManager(commandSender);
    commandSender.setTcpManager(tcpManager);
    handler = new StartUpEventHandler(this);
    paramController = new StartUpPresenter(this);
    // Added once per onCreate and removed in onDestroy, so a recreated activity does not leave the
    // old presenter listening.
    commandSender.addListener(paramController);
    paramController.checkResources();
  }

  @Override
  protected void onResume() {
    super.onResume();
    connectChecked = false;
    handler.sendEmptyMessage(StartUpEventHandler.CHECK);
  }

  @Override
  protected void onPause() {
    super.onPause();
    handler.removeMessages(StartUpEventHandler.CHECK);
    handler.removeMessages(StartUpEventHandler.PROMPT);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null token removes every pending message, including UPLOAD, which onPause leaves queued.
    handler.removeCallbacksAndMessages(null);
    commandSender.removeListener(paramController);
    commandSender.disconnect();
  }

  public void onViewClicked(View view) {
    soundPoolHelper.playSound(soundPoolHelper.buttonSoundId);
    switch (view.getId()) {
      case R.id.fly_tv:
        startActivity(new Intent(this, MainActivity.class));
        break;
      case R.id.record_tv:
        startActivity(new Intent(this, FlyRecorderActivity.class));
        break;
      case R.id.help_tv:
        startActivity(new Intent(this, HelpActivity.class));
        break;
      case R.id.fly_set_tv:
        // Without a link only a notice is shown; the limits offered come from flySettings, which
        // the presenter updates from the device's answers.
        if (!commandSender.isConnected()) {
          handler.showNotice(R.string.startup_not_connected);
          break;
        }
        FlySetFragment.newInstance(flySettings.getLimitHeight(), flySettings.getLimitDistance(), flySettings.isSaveCard())
            .setFlySetListener(new FlySetResultListener(this)).show(getSupportFragmentManager(), "fly_set");
        break;
      case R.id.gallery_tv:
        startActivity(new Intent(this, FolderActivity.class));
        break;
      case R.id.setting_tv:
        ButtonDialogFragment.newInstance(this, R.layout.dialog_startup_setting, new int[]{R.id.cancel_tv, R.id.submit_tv})
            .setOnButtonClickListener(new StartUpSettingsDialogListener(this)).showDialog();
        break;
    }
  }

  /** Called on the upload's thread; the handler shows it. */
  void updateUploadProgress(int result, int index, TransferProgress progress) {
    // result goes in arg1, index in arg2 and progress in obj; the main-looper handler then updates
    // the dialog on the main thread.
    handler.obtainMessage(StartUpEventHandler.UPLOAD, result, index, progress).sendToTarget();
  }
}
