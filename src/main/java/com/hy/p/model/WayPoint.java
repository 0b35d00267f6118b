/*
 * Immutable route point with latitude and longitude as doubles plus int height, speed and hover
 * time, all fixed at construction.
 */
package com.hy.p.model;

public class WayPoint {

    private double latitude;
    private double longitude;
    private int height;
    private int speed;
    private int hoverTime;

    public WayPoint(double latitude, double longitude, int height, int speed, int hoverTime) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.height = height;
        this.speed = speed;
        this.hoverTime = hoverTime;
    }

    public int getSpeed() {
        return speed;
    }

    public int getHoverTime() {
        return hoverTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        // No separator comes before height, so latitude 1.5, longitude 2.5, height 30, speed 5,
        // hoverTime 10 prints as wayPoint[LatLon:1.5,2.5height:30; speed:5; hoverTime:10];.
        return "wayPoint[" +
                "LatLon:" + latitude + "," + longitude +
                "height:" + height +
                "; speed:" + speed +
                "; hoverTime:" + hoverTime +
                "];";
    }

}
