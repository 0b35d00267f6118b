/*
 * Image-available listener that ignores frames itself but stores a rotation, zero by default,
 * which subclasses read through getRotation when handling frames.
 */
package com.hy.p.camera;

import android.media.ImageReader;

public class ImageListenerBase implements ImageReader.OnImageAvailableListener {
    private int rotation = 0;

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return rotation;
    }

    @Override
    public void onImageAvailable(ImageReader imageReader) {
    }

}
