/*
 * Mutable record of one trail segment's speed, slope, turn direction, angle and distance, filled
 * through setters and shown through toString.
 */
package com.hy.p.model;

public class TrailInfo {

    private float speedX;
    private float speedY;
    /**
     * NaN marks a slope not yet set and prints as NaN until setTan runs.
     */
    private float tan = Float.NaN;
    /**
     * 转向
     */
    private Direction direction;
    /**
     * 角度
     */
    private double angle;
    /**
     * 距离
     */
    private double distance;

    public void setSpeedX(float speedX) {
        this.speedX = speedX;
    }

    public void setSpeedY(float speedY) {
        this.speedY = speedY;
    }

    public void setTan(float tan) {
        this.tan = tan;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public TrailInfo() {
        distance = 0;
    }

    @Override
    public String toString() {
        return "TrailInfo{" +
                "tan=" + tan +
                ", direction=" + direction +
                ", angle=" + angle +
                ", distance=" + distance +
                '}';
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Direction prints as null in toString until setDirection is called.
     */
    public enum Direction {
        LEFT, MIDDLE, RIGHT, UP, DOWN
    }

}
