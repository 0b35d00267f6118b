/*
 * Shows and changes the camera's settings and the app's own. Device commands are wrapped in
 * SettingCommand tasks and queued on a single-thread executor, so they go out one at a time in the
 * order the screen issued them. Answers arrive through onEvent, are posted to a main-looper
 * handler as message 2, and showAnswer writes them into the views. The firmware update is a chain:
 * picker result, name check, confirm dialog, an upload on the executor whose progress arrives as
 * message 1, and at 100 the update command itself.
 */
package com.hy.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.hy.p.R;
import com.hy.p.device.CountryCodes;
import com.hy.p.device.DeviceCommand;
import com.hy.p.device.FirmwareNames;
import com.hy.p.device2.AppPreferences;
import com.hy.p.fragment.UpdateDialogFragment;
import com.hy.p.model.JsonInfo;
import com.hy.p.model.TransferProgress;
import com.hy.p.stream.ImageSaveHelper;
import com.hy.p.tcp.TcpClient;
import com.hy.p.tcp.TcpListener;
import com.hy.p.util.FilePickerBuilder;
import com.hy.p.util.VersionUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The settings: the camera's (resolution, flip, time stamp, clock, Wi-Fi name and password, band
 * and region, format, factory reset, version, firmware update) go to the device, one command at a
 * time; the app's own are kept in AppPreferences; the calibrations open their screens.
 */
public class SettingActivity extends AppCompatActivity implements TcpListener, Handler.Callback, UpdateDialogFragment.Callback {
  static boolean DEBUG = false;
  /**
   * Request code for the firmware picker, matched in onActivityResult.
   */
  static final int PICK_FIRMWARE = 1;

  /**
   * Filled by ButterKnife.bind in onCreate. On the toggle rows, the selected state means on.
   */
  TextView resolutionTv, flipTv, fiveGTv, versionTv, waterMarkTv, recordAudioTv, record4kTv, undistortTv,
      stabilizationTv, bottomTipsTv, noviceTv, languageTv;

  TcpClient deviceConnection;
  Handler handler;
  /**
   * One thread, so commands and the upload run strictly in submission order and never overlap.
   */
  final ExecutorService sender = Executors.newSingleThreadExecutor();
  AppPreferences preferences;
  UpdateDialogFragment updateDialog;
  /**
   * The firmware accepted in onActivityResult. onUpdateConfirmed uploads it, and handleMessage
   * names it in the update command.
   */
  File firmware;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);
    ButterKnife.bind(this);
    // Built on the main looper so messages sent from onEvent and from the upload thread reach the
    // views on the UI thread.
    handler = new Handler(Looper.getMainLooper(), this);
    preferences = AppPreferences.getInstance(getApplicationContext());
    deviceConnection = TcpClient.getInstance(getApplicationContext());
    deviceConnection.addListener(this);
    recordAudioTv.setSelected(preferences.isRecordAudio());
    record4kTv.setSelected(preferences.isRecord4k());
    undistortTv.setSelected(preferences.isUndistort4k());
    stabilizationTv.setSelected(preferences.getStabilization() == 1);
    bottomTipsTv.setSelected(preferences.isBottomTipsEnabled());
    noviceTv.setSelected(preferences.isNoviceMode());
    languageTv.setText(AppPreferences.isChinese() ? R.string.setting_language_zh : R.string.setting_language_en);
    showRegion();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // what the device holds
    sender.execute(new SettingCommandIntTask(this, DeviceCommand.CMD_CAMERA_RESO_FPS_GET, preferences.getCameraId()));
    sender.execute(new SettingCommandIntTask(this, DeviceCommand.FIRMWARE_VERSION_GET, 0));
    sender.execute(new SettingCommandIntTask(this, DeviceCommand.SYS_PARAM_GET, DeviceCommand.FLIP_SET.ordinal()));
    sender.execute(new SettingCommandIntTask(this, DeviceCommand.SYS_PARAM_GET, DeviceCommand.TIME_WATER_MARK_SET.ordinal()));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removing the listener stops answers reaching this screen, and clearing the handler drops
    // pending messages. shutdown still runs the commands already queued but takes no new ones.
    deviceConnection.removeListener(this);
    handler.removeCallbacksAndMessages(null);
    sender.shutdown();
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_tv:
        finish();
        break;
      case R.id.resolution_tv:
        new AlertDialog.Builder(this).setTitle(R.string.setting_resolution)
            .setItems(R.array.setting_resolutions, (dialog, which) -> {
              // which is the row index. It is shown at once and sent as the resolution value; the
              // device's own reading replaces it in showAnswer after the next resume.
              resolutionTv.setText(getString(R.string.setting_resolution_value, getResources().getStringArray(R.array.setting_resolutions)[which]));
              sender.execute(new SettingCommandTwoIntTask(this, DeviceCommand.CMD_CAMERA_RESO_FPS_SET, preferences.getCameraId(), which));
            }).show();
        break;
      case R.id.flip_tv:
        // The row is flipped first, so the value sent, 1 or 0, is the new state.
        flipTv.setSelected(!flipTv.isSelected());
        sender.execute(new SettingCommandIntTask(this, DeviceCommand.FLIP_SET, flipTv.isSelected() ? 1 : 0));
        break;
      case R.id.water_mark_tv:
        waterMarkTv.setSelected(!waterMarkTv.isSelected());
        sender.execute(new SettingCommandIntTask(this, DeviceCommand.TIME_WATER_MARK_SET, waterMarkTv.isSelected() ? 1 : 0));
        break;
      case R.id.date_time_tv:
        // The phone's current time, formatted with Locale.US so the digits stay ASCII in any
        // locale. The toast only confirms that the command was queued.
        sender.execute(new SettingCommandStringTask(this, DeviceCommand.DATE_TIME_SET,
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())));
        Toast.makeText(this, R.string.setting_sent, Toast.LENGTH_SHORT).show();
        break;
      case R.id.wifi_name_tv:
        askText(R.string.setting_wifi_name, DeviceCommand.NET_SSID, InputType.TYPE_CLASS_TEXT);
        break;
      case R.id.wifi_password_tv:
        askText(R.string.setting_wifi_password, DeviceCommand.NET_PASSWORD, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        break;
      case R.id.five_g_tv:
        final String[][] table = regions();
        String[] names = new String[table.length];
        // Column 1 holds the name shown, column 0 the code, and column 2 the third value sent.
        for (int i = 0; i < table.length; i++) names[i] = table[i][1];
        new AlertDialog.Builder(this).setTitle(R.string.setting_five_g).setItems(names, (dialog, which) -> {
          // the universal row ("-1") keeps 2.4 GHz; a region switches to 5 GHz on its channel
          String code = table[which][0];
          AppPreferences.setCountry(code);
          showRegion();
          // The code is read in base 16, except "-1", which is read in base 10; a code "1A" would
          // send 26.
          sender.execute(new SettingCommandThreeIntTask(this, DeviceCommand.SWITCH_5G, code.equals("-1") ? 0 : 1,
              Integer.parseInt(code, code.equals("-1") ? 10 : 16), Integer.parseInt(table[which][2])));
        }).show();
        break;
      case R.id.format_tv:
        confirm(R.string.setting_format_confirm, DeviceCommand.FORMAT);
        break;
      case R.id.factory_reset_tv:
        confirm(R.string.setting_factory_reset_confirm, DeviceCommand.FACTORY_RESTORE_SET);
        break;
      case R.id.version_tv:
        sender.execute(new SettingCommandIntTask(this, DeviceCommand.FIRMWARE_VERSION_GET, 0));
        break;
      case R.id.update_tv:
        new FilePickerBuilder().a(this).a(PICK_FIRMWARE).a(new String[]{".bin"}).b(1).a();
        break;
      case R.id.calibration_tv:
        startActivity(new Intent(this, CalibrationActivity.class));
        break;
      case R.id.mag_calibration_tv:
        startActivity(new Intent(this, CalibrationMagActivity.class));
        break;
      case R.id.record_audio_tv:
        preferences.setRecordAudio(toggle(view));
        break;
      case R.id.record_4k_tv:
        preferences.setRecord4k(toggle(view));
        break;
      case R.id.undistort_tv:
        preferences.setUndistort4k(toggle(view));
        break;
      case R.id.stabilization_tv:
        preferences.setStabilization(toggle(view) ? 1 : 0);
        break;
      case R.id.bottom_tips_tv:
        preferences.setBottomTipsEnabled(toggle(view));
        break;
      case R.id.novice_tv:
        preferences.setNoviceMode(toggle(view));
        break;
      case R.id.language_tv:
        // Switches between Chinese and English. showRegion runs again because region names come
        // from the table for the current language.
        boolean chinese = !AppPreferences.isChinese();
        AppPreferences.setLanguage(chinese ? Locale.CHINESE.getLanguage() : Locale.ENGLISH.getLanguage());
        languageTv.setText(chinese ? R.string.setting_language_zh : R.string.setting_language_en);
        showRegion();
        break;
    }
  }

  /**
   * Inverts the view's selection and returns the new state, which the callers store.
   */
  static boolean toggle(View view) {
    view.setSelected(!view.isSelected());
    return view.isSelected();
  }

  /** The region table in the app's language. */
  static String[][] regions() {
    return AppPreferences.isChinese() ? CountryCodes.countryTableZh : CountryCodes.countryTableEn;
  }

  void showRegion() {
    // A stored code that matches no row, null included, leaves the plain label. A match shows the
    // region name and marks the row selected unless the code is the universal "-1".
    String code = AppPreferences.getCountry();
    for (String[] row : regions()) {
      if (row[0].equals(code)) {
        fiveGTv.setText(getString(R.string.setting_five_g_region, row[1]));
        fiveGTv.setSelected(!code.equals("-1"));
        return;
      }
    }
    fiveGTv.setText(R.string.setting_five_g);
  }

  /**
   * The text is sent exactly as typed, an empty field included. Cancel sends nothing.
   */
  void askText(int title, DeviceCommand command, int inputType) {
    EditText input = new EditText(this);
    input.setInputType(inputType);
    new AlertDialog.Builder(this).setTitle(title).setView(input)
        .setPositiveButton(R.string.startup_confirm, (dialog, which) ->
            sender.execute(new SettingCommandStringTask(this, command, input.getText().toString())))
        .setNegativeButton(R.string.startup_cancel, null).show();
  }

  /**
   * Only the positive button sends the command, always with the value 1.
   */
  void confirm(int message, DeviceCommand command) {
    new AlertDialog.Builder(this).setMessage(message)
        .setPositiveButton(R.string.startup_confirm, (dialog, which) -> sender.execute(new SettingCommandIntTask(this, command, 1)))
        .setNegativeButton(R.string.startup_cancel, null).show();
  }

  /** The picked firmware image: a firmware name, '_', its version x.x.x and ".bin". */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Other request codes, cancelled picks and missing data are ignored.
    if (requestCode != PICK_FIRMWARE || resultCode != RESULT_OK || data == null) {
      return;
    }
    File file = new File(data.getStringArrayListExtra("paths").get(0));
    // firmware is set only after the name passes, so a rejected file never replaces one chosen
    // earlier.
    if (!isFirmware(file.getName())) {
      Toast.makeText(this, R.string.setting_firmware_wrong, Toast.LENGTH_SHORT).show();
      return;
    }
    firmware = file;
    updateDialog = UpdateDialogFragment.newInstance(file.getName()).setCallback(this);
    updateDialog.show(getSupportFragmentManager(), "update");
  }

  static boolean isFirmware(String name) {
    String[] names = {FirmwareNames.firmwareName, FirmwareNames.hFirmwareName, FirmwareNames.mFirmwareName,
        FirmwareNames.aFirmware4mName, FirmwareNames.aFirmware8mName};
    for (String prefix : names) {
      // Each known prefix is tried in turn. For a name like prefix_1.2.3.bin, the text between the
      // underscore and ".bin", here "1.2.3", must give a non-negative parseVersionCode.
      if (name.startsWith(prefix + "_") && name.endsWith(".bin")
          && VersionUtil.parseVersionCode(name.substring(prefix.length() + 1, name.length() - 4)) >= 0) {
        return true;
      }
    }
    return false;
  }

  /** The upload to the device's /netPrivate/, its progress reaching the handler as message 1. */
  @Override
  public void onUpdateConfirmed() {
    // Copied to a final local so the task uploads the file that was confirmed.
    final File file = firmware;
    sender.execute(() -> {
      try {
        ImageSaveHelper.getInstance(this).upload(file.getName(), "/netPrivate/", file, new SettingUploadProgressListener(this, 0));
      } catch (IOException e) {
        e.printStackTrace();
        // A failed upload is reported as message 1 with arg1 -1, which handleMessage shows as a
        // failed update.
        handler.sendMessage(handler.obtainMessage(1, -1, 0, null));
      }
    });
  }

  @Override
  public void onEvent(JsonInfo m) {
    // The answer is handed to the handler as message 2 instead of touching views here.
    handler.sendMessage(handler.obtainMessage(2, m));
  }

  @Override
  public void onData(byte[] data) {
  }

  /** 1: upload progress; 2: a device answer; 4/5: the firmware update sent or not. */
  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        // At 100 the upload is complete, and the update command naming the file is queued after it
        // on the same executor.
        if (msg.arg1 == 100) {
          updateDialog.showUploadProgress(100);
          sender.execute(new SettingCommandStringTask(this, DeviceCommand.FIRMWARE_UPDATE, firmware.getName()));
        } else if (msg.arg1 < 0) {
          updateDialog.showUpdateSent(false);
        } else {
          TransferProgress progress = (TransferProgress) msg.obj;
          // Percent of progress over total; total is floored at 1 so a zero total cannot divide by
          // zero. For example, 512 of 2048 gives 25.
          updateDialog.showUploadProgress((int) (100 * progress.getProgress() / Math.max(1, progress.getTotal())));
        }
        break;
      case 2:
        showAnswer((JsonInfo) msg.obj);
        break;
      case 4:
      case 5:
        updateDialog.showUpdateSent(msg.what == 4);
        break;
    }
    return true;
  }

  void showAnswer(JsonInfo m) {
    // A resolution answer counts only with result 0 and an index inside the resolution list; other
    // answers are ignored.
    if (m.getCmd() == DeviceCommand.CMD_CAMERA_RESO_FPS_GET.ordinal() && m.getResult() == 0) {
      String[] resolutions = getResources().getStringArray(R.array.setting_resolutions);
      int resolution = Integer.parseInt(m.getParam());
      if (resolution >= 0 && resolution < resolutions.length) {
        resolutionTv.setText(getString(R.string.setting_resolution_value, resolutions[resolution]));
      }
    } else if (m.getCmd() == DeviceCommand.FIRMWARE_VERSION_GET.ordinal()) {
      // A version read that failed shows "--" in place of the value.
      versionTv.setText(getString(R.string.setting_version, m.getResult() == 0 ? m.getParam() : "--"));
    } else if (m.getCmd() == DeviceCommand.SYS_PARAM_GET.ordinal() && m.getResult() == 0) {
      // the answer is the set command's ordinal and its value
      String[] answer = m.getParam().split(",");
      (Integer.parseInt(answer[0]) == DeviceCommand.FLIP_SET.ordinal() ? flipTv : waterMarkTv).setSelected(answer[1].equals("1"));
    }
  }
}
