package com.hy.p.adapter;

import com.hy.p.device.DeviceCommand;
import com.hy.p.tcp.TcpClient;
import com.hy.p.util.CommandBuilder;

import java.util.ArrayList;

/**
 * 构建命令并通过 TCP 发送
 */
class ThumbnailSendTask implements Runnable {
    private final int position;
    private final FolderTimeAdapter adapter;
    private final DeviceCommand holder;
    private final ArrayList list;

    ThumbnailSendTask(FolderTimeAdapter adapter, DeviceCommand holder, int position, ArrayList list) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.list = list;
    }

    @Override
    public void run() {
        // The command is built when run() executes, not at construction, so it reflects the list
        // contents at that moment.
        String cmd = CommandBuilder.build(holder, position, list);
        // 发送 TCP 请求
        TcpClient.getInstance(adapter.context).send(cmd);
    }
}
