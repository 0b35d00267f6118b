// Stand-in for com.google.android.gms.maps.MapView of Google Maps (not served by Maven Central): a view
// that hands its GoogleMap to getMapAsync callers once created and passes taps on to the map's click
// listener (at the camera's centre: it draws no tiles to place them).
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map;
    private boolean created;

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        map = new GoogleMap(options.camera);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        created = false;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (created) post(() -> callback.onMapReady(map));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && map.clickListener != null && map.camera != null) {
            map.clickListener.onMapClick(map.camera.target);
        }
        return true;
    }
}
