/*
 * Value object for one overlay marker: a type code, an optional id and rectangle, and a bitmap,
 * with clone for copies and toString for logging.
 */
package com.hy.p.model;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;

public class BuoyInfo implements Cloneable {
    private int type;
    /**
     * Stays -1 when the type-only constructor is used, because that constructor sets no id.
     */
    private int rId = -1;
    private RectF rectF;
    private Point point;
    private String content;
    private Bitmap bitmap;
    private float score;
    private long[] timestamps;

    public float getScore() {
        return score;
    }

    public BuoyInfo(int type) {
        this.type = type;
    }

    public BuoyInfo(int rId, RectF face, int type) {
        this.rId = rId;
        this.rectF = face;
        this.type = type;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getType() {
        return type;
    }

    public Point getPoint() {
        return point;
    }

    public String getContent() {
        return content;
    }

    public int getRId() {
        return rId;
    }

    public RectF getRectF() {
        return rectF;
    }

    @Override
    public Object clone() {
        BuoyInfo info = null;
        try {
            info = (BuoyInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return info;
    }

    public long[] getTimestamps() {
        return timestamps;
    }

    @Override
    public String toString() {
        return "MVBuoyInfo{" +
                "point=" + point +
                ", content='" + content + '\'' +
                ", rId=" + rId +
                ", rectf=" + rectF +
                ", bitmap=" + bitmap +
                ", type=" + type +
                '}';
    }
}
