/*
 * Mutable holder for one flight row: id, date, location and time strings, distance, altitude and
 * speed figures, and photo and video integers. Each getter and setter just reads or stores its
 * field without checks, so nulls and negative numbers are kept as given.
 */
package com.hy.p.database;

/**
 * One row of fly_table, as FlyDatabaseHelper.queryAll reads it.
 */
public class FlyRecord {
    /**
     * The numeric fields stay 0 and the strings stay null until their setters are called.
     */
    private int id;
    private String date;
    private String location;
    private String time;
    private float distance;
    private float altitude;
    private float speed;
    private int photo;
    private int video;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getAltitude() {
        return altitude;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getPhoto() {
        return photo;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    @Override
    public String toString() {
        // Unset string fields print as "null", so a partly filled record is still printable.
        return "FlyRecord{id=" + id + ", date=" + date + ", location=" + location + ", time=" + time
                + ", distance=" + distance + ", altitude=" + altitude + ", speed=" + speed
                + ", photo=" + photo + ", video=" + video + "}";
    }
}
