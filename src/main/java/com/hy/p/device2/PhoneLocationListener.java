/*
 * Forwards each fix's latitude, longitude, altitude and accuracy to LocationHelper.updateLocation
 * and ignores provider and status changes.
 */
package com.hy.p.device2;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Feeds the phone's GPS fixes to LocationHelper.
 */
public class PhoneLocationListener implements LocationListener {
    private final LocationHelper helper;

    public PhoneLocationListener(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Altitude and accuracy are passed even when the fix lacks them, in which case Location
        // reports 0.
        helper.updateLocation(location.getLatitude(), location.getLongitude(), location.getAltitude(), location.getAccuracy());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
