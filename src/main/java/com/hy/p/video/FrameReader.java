package com.hy.p.video;

import com.hy.p.model.JsonInfo;
import com.hy.p.tcp.TcpListener;

import java.nio.ByteBuffer;

/**
 * Reads the live view from the device link. A video frame is a data frame that begins with "HYVF",
 * then the frame's width and height (ints) and its YUV 4:2:0 pixels (NV21); other data, such as
 * thumbnails, is not video and is passed over.
 */
public class FrameReader implements TcpListener {
    public static final int MAGIC = 0x48595646;
    private final FrameDataListener listener;

    public FrameReader(FrameDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(JsonInfo m) {
    }

    @Override
    public void onData(byte[] data) {
        ByteBuffer bb = ByteBuffer.wrap(data);
        if (data.length < 12 || bb.getInt() != MAGIC) {
            return;
        }
        int width = bb.getInt();
        int height = bb.getInt();
        if (width > 0 && height > 0 && bb.remaining() >= width * height * 3 / 2) {
            listener.onFrameData(width, height, bb.slice());
        }
    }

    public interface FrameDataListener {
        void onFrameData(int width, int height, ByteBuffer bb);
    }
}
