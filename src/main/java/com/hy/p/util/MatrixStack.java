/*
 * Holds a GL scene's projection, view and model matrices through android.opengl.Matrix: ortho sets
 * the projection, setCamera sets the view, and scale multiplies into the model matrix, which
 * pushMatrix and popMatrix save and restore.
 */
package com.hy.p.util;

import android.opengl.Matrix;

import java.util.ArrayDeque;

/**
 * The projection, view and model matrices of a GL scene, the model matrix on a stack.
 */
public class MatrixStack {
    private final float[] projection = new float[16];
    private final float[] view = new float[16];
    private float[] model = new float[16];
    private final ArrayDeque<float[]> stack = new ArrayDeque<>();

    public MatrixStack() {
        Matrix.setIdentityM(model, 0);
    }

    public void ortho(float left, float right, float bottom, float top, float near, float far) {
        Matrix.orthoM(projection, 0, left, right, bottom, top, near, far);
    }

    public void setCamera(float eyeX, float eyeY, float eyeZ, float centerX, float centerY, float centerZ, float upX, float upY, float upZ) {
        Matrix.setLookAtM(view, 0, eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
    }

    public void scale(float x, float y, float z) {
        Matrix.scaleM(model, 0, x, y, z);
    }

    public void pushMatrix() {
        // A copy is pushed because scale changes model in place, which would also change the saved
        // matrix.
        stack.push(model.clone());
    }

    public void popMatrix() {
        // ArrayDeque.pop throws on an empty stack, so each pop needs an earlier push.
        model = stack.pop();
    }

    public float[] getModelMatrix() {
        return model;
    }
}
