package com.hy.p.model;

/**
 * A look of the live view: its colour style id, its source (type 0 keeps the source, 1 the
 * device's camera, 2 the phone's camera) and the device's camera flags (1: seen from above).
 */
public class CameraStyleInfo {
    private final int id;
    private final int type;
    private final int flags;

    public CameraStyleInfo(int id, int type, int flags) {
        this.id = id;
        this.type = type;
        this.flags = flags;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public String toString() {
        return "CameraStyleInfo{id=" + id + ", type=" + type + ", flags=" + flags + '}';
    }
}
