/*
 * Describes one particle whose opacity and 2D position are functions of a time value. computeAlpha
 * gives a rise-and-fall fade around peakTime between startTime and endTime. computeX and computeY
 * each evaluate a cubic polynomial offset by the starting position. Times, coefficients and
 * position come from the setters and are all zero until set.
 */
package com.hy.p.model;

public class BaseParticleInfo {

    /**
     * 初始位置
     */
    private float positionX;
    private float positionY;
    private float positionZ;

    /**
     * 初始速度
     */
    private float velocityX;
    private float velocityY;
    private float velocityZ;

    /**
     * 加速度
     */
    private float accelerationX;
    private float accelerationY;
    private float accelerationZ;

    /**
     * 开始帧
     * 结束帧
     */
    private float startTime;
    private float endTime;


    private float scaleWidth;

    private float scaleHeight;

    private float rotateTime;

    private float pointSize;

    private float alpha;

    private int color;

    /**
     * Coefficients read by computeX and computeY, filled only through setXCoefficients and
     * setYCoefficients.
     */
    private float xCubic;
    private float xQuadratic;
    private float xLinear;
    private float xConstant;
    private float yCubic;
    private float yQuadratic;
    private float yLinear;
    private float yConstant;
    /**
     * An int while startTime and endTime are floats; the subtractions with them in computeAlpha
     * are done in float.
     */
    private int peakTime;

    /**
     * Up to peakTime the value rises linearly from alpha at startTime to 1. After peakTime it
     * starts at 1 - alpha and falls to 0 at endTime. Example with start 0, peak 10, end 20, alpha
     * 0.2: time 5 gives 0.8 × 0.5 + 0.2 = 0.6, time 10 gives 1.0, time 15 gives 0.8 × 0.5 = 0.4.
     * Times outside start to end are not clamped.
     */
    public float computeAlpha(long time) {
        if (time > peakTime) {
            float ratio = 1 - (time - peakTime) * 1.0f / (endTime - peakTime);
            return (1 - alpha) * ratio;
        }

        float ratio = 1 - (peakTime - time) * 1.0f / (peakTime - startTime);
        return (1 - alpha) * ratio + alpha;
    }

    public void setPeakTime(int peakTime) {
        this.peakTime = peakTime;
    }

    /**
     * positionX and xConstant both shift the curve. Example: positionX 10, cubic 0, quadratic 0.5,
     * linear 2, constant 1 at time 4 gives 10 + 8 + 8 + 1 = 27. The sum is formed in double and
     * narrowed to float.
     */
    public float computeX(long time) {
        double cc = xCubic * Math.pow(time, 3);
        double qc = xQuadratic * Math.pow(time, 2);
        return (float) (positionX + cc + qc + xLinear * time + xConstant);
    }

    /**
     * Same form as computeX, using positionY and the y coefficients.
     */
    public float computeY(long time) {
        double cc = yCubic * Math.pow(time, 3);
        double qc = yQuadratic * Math.pow(time, 2);
        return (float) (positionY + cc + qc + yLinear * time + yConstant);
    }

    public void setXCoefficients(float xCubicCoefficient, float xQuadraticCoefficient,
                                 float xLinearCoefficient, float xConstant) {
        this.xCubic = xCubicCoefficient;
        this.xQuadratic = xQuadraticCoefficient;
        this.xLinear = xLinearCoefficient;
        this.xConstant = xConstant;
    }

    public void setYCoefficients(float yCubicCoefficient, float yQuadraticCoefficient,
                                 float yLinearCoefficient, float yConstant) {
        this.yCubic = yCubicCoefficient;
        this.yQuadratic = yQuadraticCoefficient;
        this.yLinear = yLinearCoefficient;
        this.yConstant = yConstant;
    }

    public float getStartTime() {
        return startTime;
    }

    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public float getEndTime() {
        return endTime;
    }

    public void setEndTime(float endTime) {
        this.endTime = endTime;
    }

    public void setPosition(float positionX, float positionY, float positionZ) {
        this.positionX = positionX;
        this.positionY = positionY;
        this.positionZ = positionZ;
    }

    @Override
    public String toString() {
        return "BaseParticleInfo{" +
                "x=" + positionX +
                ", y=" + positionY +
                ", z=" + positionZ +
                ", vx=" + velocityX +
                ", vy=" + velocityY +
                ", vz=" + velocityZ +
                ", ax=" + accelerationX +
                ", ay=" + accelerationY +
                ", az=" + accelerationZ +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", scaleWidth=" + scaleWidth +
                ", scaleHeight=" + scaleHeight +
                ", rotateTime=" + rotateTime +
                ", pointSize=" + pointSize +
                ", alpha=" + alpha +
                ", color=" + color +
                '}';
    }

    public float getPointSize() {
        return pointSize;
    }

    public void setPointSize(float pointSize) {
        this.pointSize = pointSize;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
