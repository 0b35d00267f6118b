/*
 * Describes one subtitle line to draw: its text, the Paint to draw it with, an x and y position, a
 * width and height, and a background colour that is 0 until set. Width and height are only what
 * the caller stores; nothing here measures the text against the Paint.
 */
package com.hy.p.model;

import android.graphics.Paint;

/**
 * MV字幕实体信息
 */
public class MVSubtitleTextInfo {
    /*字幕文本属性*/
    //要显示的文本
    private String text;
    //要显示字幕的画笔属性
    private Paint textPaint;
    //要文本横坐标
    private float textX;
    //要文本纵坐标
    private float textY;
    //要显示字幕的宽
    private int textWidth;
    //要显示字幕的高
    private int textHeight;
    //字幕背景色
    private int backgroundColor = 0;

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    public void setTextPaint(Paint textPaint) {
        this.textPaint = textPaint;
    }

    public float getTextX() {
        return textX;
    }

    public void setTextX(float textX) {
        this.textX = textX;
    }

    public float getTextY() {
        return textY;
    }

    public void setTextY(float textY) {
        this.textY = textY;
    }

    public int getTextWidth() {
        return textWidth;
    }

    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
    }

    public int getTextHeight() {
        return textHeight;
    }

    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
    }

    /**
     * Calls textPaint.toString() directly, so setTextPaint must have run before this is used. The
     * label reads MVSubtitleInfo, and width and height are not printed.
     */
    @Override
    public String toString() {
        return "MVSubtitleInfo{" +
                "text:" + text +
                ", backgroundColor:" + backgroundColor +
                ", textX:" + textX +
                ", textY:" + textY +
                ", textPaint:" + textPaint.toString() +
                '}';
    }
}
