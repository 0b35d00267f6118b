/*
 * Creates a single static graphics Camera when the class loads.
 */
package com.hy.p.util;

import android.graphics.Camera;

public class CameraHolder {
    private static Camera camera = new Camera();
}
