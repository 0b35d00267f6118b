// Stand-in for com.google.android.gms.maps.model.Marker of Google Maps (not served by Maven Central).
package com.google.android.gms.maps.model;

public class Marker {
    private LatLng position;
    final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
