package com.hy.p.status;

import com.hy.p.device.DeviceCommand;
import com.hy.p.model.JsonInfo;
import com.hy.p.tcp.TcpClient;
import com.hy.p.tcp.TcpListener;
import com.hy.p.util.CommandBuilder;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Follows the device's status: asks for it every second while the link is up and keeps what the
 * replies and reports tell (link, recording state, card status, the aircraft's position); each of
 * them reaches the Callback, on the link's thread.
 */
public class StatusMonitor extends TimerTask implements TcpListener {
    private final TcpClient client;
    private final Callback callback;
    private final Timer timer = new Timer("status");
    private volatile boolean connected;
    private volatile int state;
    private volatile int storage;
    private volatile double[] position;

    public StatusMonitor(TcpClient client, Callback callback) {
        this.client = client;
        this.callback = callback;
    }

    public void start() {
        client.addListener(this);
        timer.schedule(this, 0, 1000);
    }

    public void stop() {
        timer.cancel();
        client.removeListener(this);
    }

    @Override
    public void run() {
        if (client.isConnected()) {
            client.send(CommandBuilder.build(DeviceCommand.CMD_LIVE_STATUS, 0));
        }
    }

    @Override
    public void onEvent(JsonInfo m) {
        DeviceCommand command = DeviceCommand.values()[m.getCmd()];
        connected = command != DeviceCommand.NET_DISCONN;
        if (m.getResult() == 0 && command == DeviceCommand.VID_ENC_START) {
            state = 1;
        } else if (m.getResult() == 0 && command == DeviceCommand.VID_ENC_STOP) {
            state = 0;
        } else if (command == DeviceCommand.IND_SD_STS_UPDATE && m.getParam() != null) {
            storage = Integer.parseInt(m.getParam());
        } else if (command == DeviceCommand.CFM_X_Y_UPDATE && m.getParam() != null) {
            String[] latLng = m.getParam().split(",");
            position = new double[]{Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]), latLng.length > 2 ? Double.parseDouble(latLng[2]) : 0};
        }
        callback.onStatusChanged();
    }

    @Override
    public void onData(byte[] data) {
    }

    public boolean isConnected() {
        return connected;
    }

    /** 1 while the device records, else 0. */
    public int getState() {
        return state;
    }

    public int getStorage() {
        return storage;
    }

    /** The aircraft's GPS latitude, longitude and altitude (0 unless told), as the device last told them, or null. */
    public double[] getPosition() {
        return position;
    }

    public interface Callback {
        void onStatusChanged();
    }
}
