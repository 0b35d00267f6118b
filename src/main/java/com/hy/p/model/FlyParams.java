/*
 * Stores three integer flight parameters in one array, and the index constants name their slots.
 * get and set reach the same slots as the named setters, so callers can loop from 0 to size().
 */
package com.hy.p.model;

/**
 * The device's flight parameters, each at its index in CMD_SET_DRONE_CONF / CMD_GET_DRONE_CONF.
 */
public class FlyParams {
    public static final int MAG_DEC = 0;
    public static final int LIM_HIGH = 1;
    public static final int LIM_DISTANCE = 2;

    /**
     * All three slots start at 0, and an index outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] values = new int[3];

    public int size() {
        return values.length;
    }

    public int get(int index) {
        return values[index];
    }

    public void set(int index, int value) {
        values[index] = value;
    }

    public void setMagDec(int magDec) {
        values[MAG_DEC] = magDec;
    }

    public void setLimhigh(int limhigh) {
        values[LIM_HIGH] = limhigh;
    }

    public void setLimdistance(int limdistance) {
        values[LIM_DISTANCE] = limdistance;
    }
}
