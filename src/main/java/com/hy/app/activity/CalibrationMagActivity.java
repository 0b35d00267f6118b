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
 * Compass calibration: start sends a control packet with the compass flag (MagCor) set, then the
 * drone is turned round level and nose down as the tips say.
 */
public class CalibrationMagActivity extends AppCompatActivity {
  TextView tipsTv;
  TcpClient deviceConnection;
  final FlySendInfo flightController = new FlySendInfo();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_calibration_mag);
    ButterKnife.bind(this);
    deviceConnection = TcpClient.getInstance(getApplicationContext());
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_tv:
        finish();
        break;
      case R.id.start_tv:
        if (!deviceConnection.isConnected()) {
          tipsTv.setText(R.string.startup_not_connected);
          break;
        }
        flightController.setMagCor(1);
        CalibrationActivity.sendCalibration(deviceConnection, flightController.pack());
        tipsTv.setText(R.string.calibration_mag_turn);
        break;
    }
  }
}
