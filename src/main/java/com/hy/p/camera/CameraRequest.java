package com.hy.p.camera;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Handler;

/**
 * A preview stream of 1280x720 YUV frames into an ImageReader; ready (Listener) once the reader is
 * there, then it runs as the capture session's callback and repeats the preview request.
 */
class CameraRequest extends CameraCaptureSession.StateCallback {
    final ImageReader reader = ImageReader.newInstance(1280, 720, ImageFormat.YUV_420_888, 2);
    private final Handler handler;
    CameraDevice device;

    CameraRequest(CameraController controller, Handler handler, Listener listener) {
        this.handler = handler;
        reader.setOnImageAvailableListener(new PreviewImageListener(controller), handler);
        listener.onReady(this);
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        try {
            CaptureRequest.Builder builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(reader.getSurface());
            session.setRepeatingRequest(builder.build(), null, handler);
        } catch (CameraAccessException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        session.close();
    }

    interface Listener {
        void onReady(CameraRequest request);
    }
}
