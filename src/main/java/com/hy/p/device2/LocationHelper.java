/*
 * Holds the last reported position (latitude, longitude, altitude and accuracy) for app-wide
 * reads, and forwards each update to an optional listener. updateLocation is the only way values
 * change: it overwrites all four fields, then calls the listener synchronously on the caller's
 * thread. Reads before the first update return 0. A synchronized getInstance hands out one shared
 * object built with the first caller's context.
 */
package com.hy.p.device2;

import android.content.Context;
import android.util.Log;

public class LocationHelper {

    private final String tag  = "LocationHelper";

    private double latitude;
    private double longitude;
    private double altitude;
    private float accuracy; //精度

    private boolean debugEnabled = false;

    private static LocationHelper instance;

    private Context context;

    public LocationListener listener;

    public interface LocationListener{
        /**
         * Receives the new coordinates but not the accuracy, which callers read through
         * getAccuracy.
         */
        void onLocationChanged(double lat, double lng, double alt);
    }

    public LocationHelper(Context context) {
        if (debugEnabled)
            Log.d(tag, "LocationHelper init");

        this.context = context;
    }

    public void updateLocation(double lat, double lng, double alt, float accuracy) {
        // All four fields are written before the listener runs, so getters called from inside the
        // callback already see the new values.
        this.latitude = lat;
        this.longitude = lng;
        this.altitude = alt;
        this.accuracy = accuracy;

        if (listener != null) {
            listener.onLocationChanged(lat, lng, alt);
        }
    }

    public float getAccuracy() {
        return accuracy;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Only one listener is held, and setting another replaces it. Passing null stops
     * notifications.
     */
    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

    /**
     * Synchronization keeps two threads from creating separate instances. Context arguments after
     * the first call are ignored.
     */
    public static synchronized LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

}
