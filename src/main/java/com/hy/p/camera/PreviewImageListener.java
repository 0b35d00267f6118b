/*
 * Copies each new camera frame into one contiguous YUV420 byte buffer and hands it to the
 * controller's frame callback. It uses the rotation stored on this listener and picks the front or
 * back callback by the controller's front flag. The controller splits the image into per-plane
 * arrays through getDataFromImage and fixes the buffer size. Its shared imageFormat field switches
 * to semi-planar when the third plane is interleaved, and onFormatChange fires before that frame
 * is delivered.
 */
package com.hy.p.camera;

import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodecInfo;
import android.util.Log;

class PreviewImageListener extends ImageListenerBase {
    final CameraController controller;

    PreviewImageListener(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onImageAvailable(ImageReader imageReader) {


        // acquireLatestImage discards older queued frames and may return null when none is ready;
        // every non-null image is closed on both branches below.
        Image mImage = imageReader.acquireLatestImage();
        Log.i("camera_util", "Format back:" + imageReader.getImageFormat());
        if (controller.frameCallback != null && mImage != null) {
            byte[][] yuv = controller.getDataFromImage(mImage, getRotation());
            // Sized by the controller, not from the planes, so the combined plane copies must fit
            // within frameBufferSize or arraycopy throws.
            byte[] imgYUV420 = new byte[controller.frameBufferSize];
            boolean modified = false;
            // Write offset into imgYUV420, advanced by the number of bytes each plane contributes.
            int i = 0;

            for (int j = 0; j < yuv.length; j++) {
                byte[] buffer = yuv[j];
                // Interleaved chroma: the previous plane already holds the samples, only the last byte is added
                if (j == 2 && mImage.getPlanes()[j].getPixelStride() == 2) {
                    System.arraycopy(buffer, buffer.length - 1, imgYUV420, i, 1);
                    i++;
                    if (controller.imageFormat != MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                        controller.imageFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
                        modified = true;
                    }
                } else {
                    System.arraycopy(buffer, 0, imgYUV420, i, buffer.length);
                    i += buffer.length;
                }
            }

            // Reported at most once per frame, and only on the frame that changes the format;
            // later frames find it already semi-planar.
            if (modified) {
                controller.frameCallback.onFormatChange(controller.imageFormat);
            }

            if (controller.front) {
                controller.frameCallback.onCameraFront(imgYUV420, getRotation());
            } else {
                controller.frameCallback.onCameraBack(imgYUV420, getRotation());
            }

            mImage.close();
        } else if (mImage != null) {
            mImage.close();
        }
    }
}
