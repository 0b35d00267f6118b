/*
 * Opens the first camera whose lens faces the requested way and streams its preview into a
 * CameraRequest's ImageReader. open() first tears down any earlier session, then starts a
 * dedicated HandlerThread and builds the request on it. openCamera() stores the request and opens
 * the device with this class as the device callback, and onOpened() then starts a capture session
 * on the reader's surface. close() releases the device, the reader and the thread, and open() also
 * relies on it to reset state.
 */
package com.hy.p.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.media.MediaCodecInfo;
import android.os.Handler;
import android.os.HandlerThread;

import java.nio.ByteBuffer;
import java.util.Collections;

/**
 * Opens the phone's front or back camera (Camera2) and streams its preview through a
 * CameraRequest; PreviewImageListener hands each frame to frameCallback.
 */
class CameraController extends CameraDevice.StateCallback {
    private final CameraManager manager;
    private HandlerThread thread;
    private CameraRequest request;
    String cameraId;
    boolean front;
    PhoneCamera.CameraDataListener frameCallback;
    /**
     * Bytes in one 1280x720 YUV 4:2:0 frame: 921600 luma plus 460800 chroma gives 1382400.
     */
    final int frameBufferSize = 1280 * 720 * 3 / 2;
    int imageFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;

    CameraController(Context context) {
        manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    /** Nothing opens when the phone has no camera facing that way. */
    void open(boolean front) {
        // Switching between front and back cameras goes through here, so the old device, reader
        // and thread are released before new ones are made.
        close();
        this.front = front;
        int facing = front ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        try {
            for (String id : manager.getCameraIdList()) {
                Integer lens = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // LENS_FACING may be absent, and the null check also keeps the Integer unboxing
                // from failing; only the first match is used because of the return.
                if (lens != null && lens == facing) {
                    cameraId = id;
                    thread = new HandlerThread("camera");
                    thread.start();
                    // The request is not kept here; the field is set only when openCamera is
                    // called with it.
                    new CameraRequest(this, new Handler(thread.getLooper()), new ReadyCallback(this));
                    return;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs the thread that open() started, or getLooper() fails; the SecurityException comes from
     * CameraManager.openCamera when camera permission is missing.
     */
    void openCamera(String id, CameraRequest request) throws SecurityException {
        this.request = request;
        try {
            manager.openCamera(id, this, new Handler(thread.getLooper()));
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call when nothing is open; the device is closed before its reader, and quitSafely
     * still runs messages that are already due before the looper stops.
     */
    void close() {
        if (request != null) {
            if (request.device != null) {
                request.device.close();
            }
            request.reader.close();
            request = null;
        }
        if (thread != null) {
            thread.quitSafely();
            thread = null;
        }
    }

    @Override
    public void onOpened(CameraDevice camera) {
        // Stored on the request so that onConfigured can build the preview request and close() can
        // release the device; with a null handler, session callbacks come on this callback's
        // thread.
        request.device = camera;
        try {
            camera.createCaptureSession(Collections.singletonList(request.reader.getSurface()), request, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        // Only the device is closed here, and the request and thread stay until close().
        camera.close();
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        camera.close();
    }

    /** The bytes of each plane of the image, in plane order (the rotation is passed on as is). */
    byte[][] getDataFromImage(Image image, int rotation) {
        // Copies every plane's remaining bytes, which for YUV_420_888 means three arrays (Y, U, V)
        // whose sizes depend on the row and pixel strides; rotation is not used.
        Image.Plane[] planes = image.getPlanes();
        byte[][] data = new byte[planes.length][];
        for (int i = 0; i < planes.length; i++) {
            ByteBuffer buffer = planes[i].getBuffer();
            data[i] = new byte[buffer.remaining()];
            buffer.get(data[i]);
        }
        return data;
    }
}
