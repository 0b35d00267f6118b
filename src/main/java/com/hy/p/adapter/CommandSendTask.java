/*
 * Builds a command string from a device command, an index and a list through CommandBuilder, then
 * sends it with the TCP client singleton obtained from the adapter's context; nothing is built or
 * sent until run() is called.
 */
package com.hy.p.adapter;

import com.hy.p.device.DeviceCommand;
import com.hy.p.tcp.TcpClient;
import com.hy.p.util.CommandBuilder;

import java.util.ArrayList;

/**
 * 构建命令并通过 TCP 发送
 */
class CommandSendTask implements Runnable {
    private final int index;
    private final FolderTimeAdapter adapter;
    private final DeviceCommand command;
    private final ArrayList list;

    CommandSendTask(FolderTimeAdapter adapter, DeviceCommand command, int index, ArrayList list) {
        this.adapter = adapter;
        this.command = command;
        this.index = index;
        this.list = list;
    }

    @Override
    public void run() {
        String cmd = CommandBuilder.build(command, index, list);
        // 发送 TCP 请求
        TcpClient.getInstance(adapter.context).send(cmd);
    }
}
