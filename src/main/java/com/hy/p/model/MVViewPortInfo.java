/*
 * An integer rectangle of x, y, width and height for a drawing view port. It has no setters, so
 * its values are fixed once built.
 */
package com.hy.p.model;

/**
 * 绘制视口信息
 */
public class MVViewPortInfo {

    private int x;
    private int y;
    private int width;
    private int height;


    /**
     * Each float is cast to int, which drops the fraction toward zero: 10.9 becomes 10 and -0.5
     * becomes 0.
     */
    public MVViewPortInfo(float x, float y, float width, float height) {
        this.x = (int) x;
        this.y = (int) y;
        this.width = (int) width;
        this.height = (int) height;
    }


    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "MVViewPortInfo{" +
                "x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
