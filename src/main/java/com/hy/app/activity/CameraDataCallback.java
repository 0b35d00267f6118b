/*
 * Turns phone-camera frames into 1280x720 buffers for the renderer. onFormatChange records the
 * pixel format and allocates a direct buffer, and both frame callbacks then have native code write
 * an aligned copy of the frame into it, copy that out to a new array and push it to the renderer.
 * Frames that arrive before the first format change are dropped because the buffer is still null.
 */
package com.hy.app.activity;

import android.util.Log;

import com.hy.p.camera.PhoneCamera;

import java.nio.ByteBuffer;

import org.libsdl.app.SDLActivity;

class CameraDataCallback implements PhoneCamera.CameraDataListener {

    final MainActivity activity;

    CameraDataCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFormatChange(int format) {
        if (MainActivity.debug) {
            Log.i("MainActivity", "onFormatChange " + format);
        }
        activity.cameraFormat = format;
        if (activity.frameBuffer != null) {
            activity.frameBuffer.clear();
        }
        // 1280 * 720 * 3 / 2 = 1,382,400 bytes, one 1280x720 frame in a YUV 4:2:0 layout such as
        // NV21.
        activity.frameBuffer = ByteBuffer.allocateDirect(1280 * 720 * 3 / 2);
    }

    @Override
    public void onCameraFront(byte[] nv21Bytes, int length) {
        if (MainActivity.debug) {
            Log.i("MainActivity", "onCameraFront " + nv21Bytes.length);
        }
        if (activity.frameBuffer != null) {
            SDLActivity.nativeDataAlignment(activity.frameBuffer, activity.frameBuffer.capacity(), nv21Bytes, 1280, 720, activity.cameraFormat);
            byte[] alignBytes = new byte[1280 * 720 * 3 / 2];
            activity.frameBuffer.get(alignBytes);
            if (MainActivity.debug) {
                Log.i("MainActivity", "onCameraFront clear");
            }
            // get() advanced the position to the end of the buffer; clear() puts it back to 0 so
            // the next frame's get() can read a full frame again.
            activity.frameBuffer.clear();
            activity.renderer.pushFrame(alignBytes);
        }
    }


    @Override
    public void onCameraBack(byte[] previewBytes, int length) {
        if (MainActivity.debug) {
            Log.i("MainActivity", "onCameraBack " + previewBytes.length);
        }
        if (activity.frameBuffer != null) {
            SDLActivity.nativeDataAlignment(activity.frameBuffer, activity.frameBuffer.capacity(), previewBytes, 1280, 720, activity.cameraFormat);
            byte[] alignBytes = new byte[1280 * 720 * 3 / 2];
            activity.frameBuffer.get(alignBytes);
            if (MainActivity.debug) {
                Log.i("MainActivity", "onCameraBack clear");
            }
            activity.frameBuffer.clear();
            activity.renderer.pushFrame(alignBytes);
        }
    }

}
