/*
 * Renders a planar YUV frame as RGB through a GlFilter program. onInit looks up the three sampler
 * uniforms once the program exists. draw uploads the planes only when the frame is marked dirty,
 * queues a TextureBinder to bind them before onDraw, then clears the dirty flag. Each plane
 * becomes a single-channel luminance texture whose id is kept in the frame's pbo arrays and
 * created on first upload.
 */
package com.hy.p.shader;

import android.opengl.GLES20;

import com.hy.effect.yuv.GlFilter;
import com.hy.p.model.YuvFrameBuffers;

import java.nio.ByteBuffer;

/**
 * Draws a planar YUV 4:2:0 frame (YuvFrameBuffers): its three planes as textures (units 5 to 7,
 * TextureBinder), turned into RGB.
 */
public class YuvProgram extends GlFilter {
    private static final String VERTEX = "attribute vec4 position;attribute vec4 inputTextureCoordinate;"
            + "varying vec2 textureCoordinate;void main(){gl_Position=position;textureCoordinate=inputTextureCoordinate.xy;}";
    /**
     * The shader subtracts 0.0625 from Y and scales it by 1.164, and centres U and V on 0 by
     * subtracting 0.5. It then mixes them into red, green and blue with fixed weights, and alpha
     * is always 1.
     */
    private static final String FRAGMENT = "precision mediump float;uniform sampler2D tex_y;uniform sampler2D tex_u;"
            + "uniform sampler2D tex_v;varying vec2 textureCoordinate;void main(){"
            + "float y=1.164*(texture2D(tex_y,textureCoordinate).r-0.0625);float u=texture2D(tex_u,textureCoordinate).r-0.5;"
            + "float v=texture2D(tex_v,textureCoordinate).r-0.5;gl_FragColor=vec4(y+1.596*v,y-0.392*u-0.813*v,y+2.017*u,1.0);}";
    int texYLocation;
    int texULocation;
    int texVLocation;

    public YuvProgram() {
        super(VERTEX, FRAGMENT);
    }

    @Override
    public void onInit() {
        super.onInit();
        texYLocation = GLES20.glGetUniformLocation(getProgram(), "tex_y");
        texULocation = GLES20.glGetUniformLocation(getProgram(), "tex_u");
        texVLocation = GLES20.glGetUniformLocation(getProgram(), "tex_v");
    }

    /**
     * Uploads the frame's planes when it changed (width x height), then draws it.
     */
    public void draw(YuvFrameBuffers frame, int width, int height) {
        if (frame.isDirty()) {
            upload(frame.getPboY(), frame.getFrameY(), width, height);
            // Chroma planes are half the size in each direction: for a 640x480 frame, U and V
            // upload as 320x240.
            upload(frame.getPboU(), frame.getFrameU(), width / 2, height / 2);
            upload(frame.getPboV(), frame.getFrameV(), width / 2, height / 2);
        }
        runOnDraw(new TextureBinder(this, frame));
        onDraw(null);
        // Cleared only after the draw, so a frame that is not marked dirty again is drawn from its
        // existing textures without re-uploading.
        frame.setDirty(false);
    }

    private static void upload(int[] texture, ByteBuffer plane, int width, int height) {
        // -1 marks a texture not yet created. The generated id is written back into the array, so
        // later uploads reuse it.
        if (texture[0] == -1) {
            GLES20.glGenTextures(1, texture, 0);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        // Only the minification filter is set. Under GLES2's default mipmapped minification
        // filter, a texture without mipmaps would not sample.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, plane);
    }
}
