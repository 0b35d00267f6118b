/*
 * Binds the three planes of a YUV frame as textures for a YuvProgram when run as a Runnable, and
 * does nothing unless the frame is marked dirty.
 */
package com.hy.p.shader;

import android.opengl.GLES20;

import com.hy.p.model.YuvFrameBuffers;

class TextureBinder implements Runnable {
    TextureBinder(YuvProgram parent, YuvFrameBuffers material) {
        this.owner = parent;
        this.material = material;
    }

    @Override
    public void run() {
        if (material.isDirty()) {
            // Each plane gets its own unit: Y on 5, U on 6, V on 7. The unit is made active before
            // binding, and each sampler uniform is given the same unit number.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE5);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, material.getPboY()[0]);
            GLES20.glUniform1i(owner.texYLocation, 5);

            GLES20.glActiveTexture(GLES20.GL_TEXTURE6);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, material.getPboU()[0]);
            GLES20.glUniform1i(owner.texULocation, 6);

            GLES20.glActiveTexture(GLES20.GL_TEXTURE7);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, material.getPboV()[0]);
            GLES20.glUniform1i(owner.texVLocation, 7);
        }
    }

    final YuvFrameBuffers material;
    final YuvProgram owner;
}
