package com.hy.p.camera;

import android.content.Context;

/**
 * The phone's own camera as the live view's source: its frames (YUV 4:2:0, 1280x720) go to the
 * CameraDataListener, as front or back camera frames.
 */
public class PhoneCamera {
    private final CameraController controller;

    public PhoneCamera(Context context, CameraDataListener listener) {
        controller = new CameraController(context);
        controller.frameCallback = listener;
    }

    public void start(boolean front) {
        controller.open(front);
    }

    public void stop() {
        controller.close();
    }

    public interface CameraDataListener {
        void onFormatChange(int format);

        void onCameraFront(byte[] bytes, int rotation);

        void onCameraBack(byte[] bytes, int rotation);
    }
}
