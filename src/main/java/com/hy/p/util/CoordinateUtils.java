package com.hy.p.util;

/**
 * GPS fixes inside China need the shift to GCJ-02 before they go on a Chinese map.
 */
public class CoordinateUtils {
    /** True inside China's bounding box, where positions are shifted. */
    public static boolean needsConversion(double lat, double lon) {
        return lon >= 72.004 && lon <= 137.8347 && lat >= 0.8293 && lat <= 55.8271;
    }
}
