package com.hy.effect.yuv;

import android.opengl.GLES20;

import com.hy.p.util.ShaderUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

import org.libsdl.app.MVFringeTextureInfo;

/**
 * A GL program drawn over the whole view: init() builds it from its shaders on the GL thread,
 * onDraw draws a texture through it. Uniform values set between draws are applied at the next
 * draw (onPreDraw). Its vertex shader takes "position" and "inputTextureCoordinate".
 */
public class GlFilter {
    private static final FloatBuffer QUAD = floats(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f);
    private static final FloatBuffer TEXTURE = floats(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f);
    private final String vertexShader;
    private final String fragmentShader;
    private final LinkedList<Runnable> pending = new LinkedList<>();
    private int program;
    private int positionLocation;
    private int textureLocation;

    public GlFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public void init() {
        program = ShaderUtils.createProgram(vertexShader, fragmentShader);
        onInit();
    }

    public void onInit() {
        positionLocation = GLES20.glGetAttribLocation(program, "position");
        textureLocation = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
    }

    public int getProgram() {
        return program;
    }

    public void onPreDraw() {
        synchronized (pending) {
            while (!pending.isEmpty()) {
                pending.removeFirst().run();
            }
        }
    }

    /** Draws the texture (none: the textures bound already) over the whole view. */
    public void onDraw(MVFringeTextureInfo textureInfo) {
        GLES20.glUseProgram(program);
        onPreDraw();
        if (textureInfo != null) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureInfo.getTextureId());
        }
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, QUAD);
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(textureLocation, 2, GLES20.GL_FLOAT, false, 0, TEXTURE);
        GLES20.glEnableVertexAttribArray(textureLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    protected void setFloat(int location, float value) {
        runOnDraw(() -> GLES20.glUniform1f(location, value));
    }

    protected void runOnDraw(Runnable runnable) {
        synchronized (pending) {
            pending.addLast(runnable);
        }
    }

    private static FloatBuffer floats(float... values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
