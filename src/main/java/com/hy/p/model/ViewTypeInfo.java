/*
 * Immutable pair of an index and an int type code, both fixed at construction.
 */
package com.hy.p.model;

public class ViewTypeInfo {
    private int index;
    private int type;

    public ViewTypeInfo(int index, int type) {
        this.index = index;
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ViewTypeInfo{" +
                "type=" + type +
                ", index=" + index +
                '}';
    }
}
