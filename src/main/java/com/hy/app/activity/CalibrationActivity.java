package com.hy.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.hy.p.R;
import com.hy.p.tcp.TcpClient;

import org.libsdl.app.FlySendInfo;

/**
 * Level calibration: with the drone on level ground, start sends a control packet with the level
 * flag (LevelCor) set; the drone levels its sensors.
 */
public class CalibrationActivity extends AppCompatActivity {
  TextView tipsTv;
  TcpClient deviceConnection;
  final FlySendInfo flightController = new FlySendInfo();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_calibration);
    ButterKnife.bind(this);
    deviceConnection = TcpClient.getInstance(getApplicationContext());
  }

  public void onViewClicked(View view) {
    if (view.getId() == R.id.start_tv) {
      if (!deviceConnection.isConnected()) {
        tipsTv.setText(R.string.startup_not_connected);
        return;
      }
      flightController.setLevelCor(1);
      sendCalibration(deviceConnection, flightController.pack());
      tipsTv.setText(R.string.calibration_sent);
    }
  }

  /** Sends the control packet off the main thread. */
  static void sendCalibration(TcpClient deviceConnection, byte[] packet) {
    new Thread(() -> deviceConnection.send(packet), "calibration").start();
  }
}
