package com.hy.p.model;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * Carries what is needed to draw one subtitle: a text position, the Paint to draw it with, a Path,
 * and a background color.
 */
public class MVSubtitleInfo {
    private int textX;
    private int textY;
    private Paint paint;
    private Path path;
    /**
     * Starts at 0 and has a getter only.
     */
    private int backgroundColor = 0;

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public int getTextX() {
        return textX;
    }

    public void setTextX(int textX) {
        this.textX = textX;
    }

    public int getTextY() {
        return textY;
    }

    public void setTextY(int textY) {
        this.textY = textY;
    }

    @Override
    public String toString() {
        return "MVSubtitleInfo{" +
                ", backgroundColor:" + backgroundColor +
                ", path:" + path +
                '}';
    }
}
