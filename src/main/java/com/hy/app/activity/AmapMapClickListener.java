package com.hy.app.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

/**
 * A tap on the AMap adds a waypoint there.
 */
class AmapMapClickListener implements AMap.OnMapClickListener {
    final MapActivity activity;

    AmapMapClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        activity.addRoutePoint(latLng.latitude, latLng.longitude);
    }
}
