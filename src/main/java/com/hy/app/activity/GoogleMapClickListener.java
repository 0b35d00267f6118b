package com.hy.app.activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * A tap on the Google map adds a waypoint there.
 */
class GoogleMapClickListener implements GoogleMap.OnMapClickListener {
    final MapActivity activity;

    GoogleMapClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        activity.addRoutePoint(latLng.latitude, latLng.longitude);
    }
}
