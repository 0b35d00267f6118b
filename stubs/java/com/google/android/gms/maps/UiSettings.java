// Stand-in for com.google.android.gms.maps.UiSettings of Google Maps (not served by Maven Central): the
// gesture and compass switches of a map.
package com.google.android.gms.maps;

public class UiSettings {
    boolean compass = true, rotate = true, tilt = true, scroll = true;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tilt = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scroll = enabled;
    }
}
