package com.hy.p.model;

/**
 * A frame drawn around the live view: its name and colour (fully transparent: no frame).
 */
public class MvPicture {
    private final String name;
    private final int color;

    public MvPicture(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }
}
