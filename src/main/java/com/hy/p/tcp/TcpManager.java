package com.hy.p.tcp;

import com.google.gson.Gson;
import com.hy.p.device.DeviceCommand;
import com.hy.p.model.JsonInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The link to the device: one TCP connection carrying frames of a type byte (0 a command, reply or
 * report as JsonInfo JSON, 1 binary data), a length and the bytes. What the device sends goes to
 * TcpClient.dispatchEvent and dispatchData.
 */
public class TcpManager {
    /** The device's usual address; runs and tests set the system property hy.device.host. */
    public static final String DEVICE_HOST = "192.168.1.1";
    public static final int TYPE_JSON = 0;
    public static final int TYPE_DATA = 1;
    private static final Gson GSON = new Gson();

    private final TcpClient client;
    private Socket socket;
    private DataOutputStream out;
    private volatile boolean ready;

    public TcpManager(TcpClient client) {
        this.client = client;
    }

    /** The device's address: the setting hy.device.host, else the device's usual address. */
    public static String host() {
        return System.getProperty("hy.device.host", DEVICE_HOST);
    }

    /** Port of the device's commands (setting hy.device.port) or of its files (hy.device.ftpPort). */
    public static int port(boolean files) {
        return files ? Integer.getInteger("hy.device.ftpPort", 21) : Integer.getInteger("hy.device.port", 8888);
    }

    /** Opens the link on a thread of its own, which then reads what the device sends. */
    public void connect() {
        new Thread(this::run, "TcpManager").start();
    }

    private void run() {
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host(), port(false)), 5000);
            DataInputStream in = new DataInputStream(s.getInputStream());
            synchronized (this) {
                socket = s;
                out = new DataOutputStream(s.getOutputStream());
            }
            ready = true;
            while (true) {
                int type = in.read();
                if (type < 0) {
                    break;
                }
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                if (type == TYPE_JSON) {
                    client.dispatchEvent(GSON.fromJson(new String(bytes, StandardCharsets.UTF_8), JsonInfo.class));
                } else {
                    client.dispatchData(bytes);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        disconnect(ready);
    }

    public synchronized boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    /** True once the link can carry commands. */
    public boolean isReady() {
        return ready && isConnected();
    }

    public boolean send(String cmd) {
        return send(TYPE_JSON, cmd.getBytes(StandardCharsets.UTF_8));
    }

    public boolean send(byte[] data) {
        return send(TYPE_DATA, data);
    }

    private synchronized boolean send(int type, byte[] bytes) {
        if (!isConnected()) {
            return false;
        }
        try {
            out.write(type);
            out.writeInt(bytes.length);
            out.write(bytes);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Closes the link; with notify set, listeners get a NET_DISCONN report. */
    public void disconnect(boolean notify) {
        synchronized (this) {
            ready = false;
            if (socket == null) {
                return;
            }
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            socket = null;
        }
        if (notify) {
            JsonInfo info = new JsonInfo(DeviceCommand.NET_DISCONN.ordinal());
            info.setReport(0);
            client.dispatchEvent(info);
        }
    }
}
