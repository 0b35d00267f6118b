// Stand-in for com.google.android.gms.maps.GoogleMapOptions of Google Maps (not served by Maven Central):
// the camera a map opens at.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public class GoogleMapOptions {
    CameraPosition camera;

    public GoogleMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }
}
