// Stand-in for com.google.android.gms.maps.model.Polyline of Google Maps (not served by Maven Central).
package com.google.android.gms.maps.model;

import java.util.List;

public class Polyline {
    final List<LatLng> points;

    public Polyline(PolylineOptions options) {
        points = options.points;
    }
}
