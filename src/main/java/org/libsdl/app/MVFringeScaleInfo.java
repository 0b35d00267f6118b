/*
 * Holds twelve float settings: alpha, scale, a move in x and y, start and end limits in x and y,
 * plus angle, multiple and a rotation in x and y. The argument constructors set whatever they are
 * not given to scale 1, no move and limits spanning 0 to 1. toFloats packs the first eight in a
 * fixed order into an array, while the other four are reached only through their getters and
 * setters and toString.
 */
package org.libsdl.app;

public class MVFringeScaleInfo {
    private float alpha;
    private float scale;
    private float moveX;
    private float moveY;
    private float xLimitStart;
    private float xLimitEnd;
    private float yLimitStart;
    private float yLimitEnd;
    private float angle;
    /**
     * multiple and rotateX/rotateY get their values here, so every constructor starts them at 1
     * and 0; angle starts at 0.
     */
    private float multiple = 1.0f;
    private float rotateX = 0.0f;
    private float rotateY = 0.0f;

    /**
     * Unlike the other constructors this leaves scale and both limit ends at 0, so toFloats then
     * gives eight zeros.
     */
    public MVFringeScaleInfo() {
    }

    /**
     * MVFringeScaleInfo
     *
     * @param alpha  透明度
     */
    public MVFringeScaleInfo(float alpha) {
        // Everything but alpha takes the neutral defaults: scale 1, no move, and x and y limits
        // spanning the full 0..1 range.
        this.alpha = alpha;
        this.scale = 1.0f;
        this.moveX = 0.0f;
        this.moveY = 0.0f;
        this.xLimitStart = 0.0f;
        this.xLimitEnd = 1.0f;
        this.yLimitStart = 0.0f;
        this.yLimitEnd = 1.0f;
    }

    /**
     * MVFringeScaleInfo
     *
     * @param alpha  透明度
     * @param scale  缩放
     */
    public MVFringeScaleInfo(float alpha, float scale) {
        this.alpha = alpha;
        this.scale = scale;
        this.moveX = 0.0f;
        this.moveY = 0.0f;
        this.xLimitStart = 0.0f;
        this.xLimitEnd = 1.0f;
        this.yLimitStart = 0.0f;
        this.yLimitEnd = 1.0f;
    }

    /**
     * MVFringeScaleInfo
     *
     * @param alpha  透明度
     * @param scale  缩放
     * @param moveX  平移
     * @param moveY  平移
     */
    public MVFringeScaleInfo(float alpha, float scale, float moveX, float moveY) {
        this.alpha = alpha;
        this.scale = scale;
        this.moveX = moveX;
        this.moveY = moveY;
        this.xLimitStart = 0.0f;
        this.xLimitEnd = 1.0f;
        this.yLimitStart = 0.0f;
        this.yLimitEnd = 1.0f;
    }

    public float getRotateX() {
        return rotateX;
    }

    public float getRotateY() {
        return rotateY;
    }

    public void setRotateX(float rotateX) {
        this.rotateX = rotateX;
    }

    public void setRotateY(float rotateY) {
        this.rotateY = rotateY;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getMultiple() {
        return multiple;
    }

    public void setMultiple(float multiple) {
        this.multiple = multiple;
    }

    /**
     * Returns a new array in the order alpha, scale, moveX, moveY, xLimitStart, xLimitEnd,
     * yLimitStart, yLimitEnd; angle, multiple and rotateX/rotateY are not in it. Each pass of the
     * loop writes the same eight values, so the result equals a single pass. For the one-argument
     * constructor with alpha 0.5 it gives 0.5, 1, 0, 0, 0, 1, 0, 1.
     */
    public float[] toFloats() {
        float[] v = new float[8];
        for (int i = 0; i < v.length; i++) {
            v[0] = alpha;
            v[1] = scale;
            v[2] = moveX;
            v[3] = moveY;
            v[4] = xLimitStart;
            v[5] = xLimitEnd;
            v[6] = yLimitStart;
            v[7] = yLimitEnd;
        }
        return v;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getMoveX() {
        return moveX;
    }

    public void setMoveX(float moveX) {
        this.moveX = moveX;
    }

    public float getMoveY() {
        return moveY;
    }

    public void setMoveY(float moveY) {
        this.moveY = moveY;
    }

    public float getxLimitStart() {
        return xLimitStart;
    }

    public void setxLimitStart(float xLimitStart) {
        this.xLimitStart = xLimitStart;
    }

    public float getxLimitEnd() {
        return xLimitEnd;
    }

    public void setxLimitEnd(float xLimitEnd) {
        this.xLimitEnd = xLimitEnd;
    }

    public float getyLimitStart() {
        return yLimitStart;
    }

    public void setyLimitStart(float yLimitStart) {
        this.yLimitStart = yLimitStart;
    }

    public float getyLimitEnd() {
        return yLimitEnd;
    }

    public void setyLimitEnd(float yLimitEnd) {
        this.yLimitEnd = yLimitEnd;
    }

    /**
     * The text includes angle and multiple but not rotateX or rotateY.
     */
    @Override public String toString() {
        return "MVFringeScaleInfo{" +
                "alpha=" + alpha +
                ", scale=" + scale +
                ", moveX=" + moveX +
                ", moveY=" + moveY +
                ", xLimitStart=" + xLimitStart +
                ", xLimitEnd=" + xLimitEnd +
                ", yLimitStart=" + yLimitStart +
                ", yLimitEnd=" + yLimitEnd +
                ", angle=" + angle +
                ", multiple=" + multiple +
                '}';
    }
}
