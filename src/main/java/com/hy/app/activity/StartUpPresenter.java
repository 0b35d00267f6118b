package com.hy.app.activity;

import com.hy.p.device.DeviceCommand;
import com.hy.p.model.FlyParams;
import com.hy.p.model.JsonInfo;
import com.hy.p.tcp.TcpListener;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Does the home screen's work off the main thread: the model files' check and the device's flight
 * parameters and its storage setting, set and read one index at a time; the device answers reads
 * in the order asked.
 */
class StartUpPresenter implements TcpListener {
  final StartUpActivity activity;
  final ExecutorService executor = Executors.newSingleThreadExecutor();
  final Queue<Integer> reading = new ConcurrentLinkedQueue<>();

  StartUpPresenter(StartUpActivity activity) {
    this.activity = activity;
  }

  void checkResources() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        activity.resourceHelper.check(activity, new StartUpResourcesCallback(StartUpPresenter.this));
      }
    });
  }

  void sendParams(FlyParams params) {
    for (int i = 0; i < params.size(); i++) {
      executor.execute(new ParamValueTask(activity, DeviceCommand.CMD_SET_DRONE_CONF, i, params.get(i)));
    }
  }

  void readParams() {
    reading.clear();
    for (int i = 0; i < activity.flyParams.size(); i++) {
      reading.add(i);
      executor.execute(new ParamReadTask(activity, DeviceCommand.CMD_GET_DRONE_CONF, i));
    }
    executor.execute(new ParamReadTask(activity, DeviceCommand.CMD_SAVE_FILE, 0));
  }

  @Override
  public void onEvent(JsonInfo m) {
    // the storage setting (recordings to the card): a read answers it, a set repeats "0,value"
    if (m.getCmd() == DeviceCommand.CMD_SAVE_FILE.ordinal() && m.getResult() == 0) {
      activity.flySettings.setSaveCard(m.getParam().endsWith("1"));
    }
    if (m.getCmd() != DeviceCommand.CMD_GET_DRONE_CONF.ordinal() || reading.isEmpty()) {
      return;
    }
    int index = reading.poll();
    if (m.getResult() != 0) {
      return;
    }
    int value = Integer.parseInt(m.getParam());
    activity.flyParams.set(index, value);
    // the limits the device holds are the ones the flight limits screen shows
    if (index == FlyParams.LIM_HIGH) {
      activity.flySettings.setLimitHeight(value);
    } else if (index == FlyParams.LIM_DISTANCE) {
      activity.flySettings.setLimitDistance(value);
    }
  }

  @Override
  public void onData(byte[] data) {
  }
}
