/*
 * Once a camera request reports ready, asks the controller to open the camera whose id it
 * currently holds, passing that request along.
 */
package com.hy.p.camera;

import android.annotation.SuppressLint;

class ReadyCallback implements CameraRequest.Listener {
    final CameraController controller;

    ReadyCallback(CameraController controller) {
        this.controller = controller;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onReady(CameraRequest request) {
        controller.openCamera(controller.cameraId, request);
    }
}
