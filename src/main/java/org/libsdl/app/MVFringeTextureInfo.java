package org.libsdl.app;

/**
 * A texture a GL program draws (GlFilter.onDraw): its GL texture id.
 */
public class MVFringeTextureInfo {
    private final int textureId;

    public MVFringeTextureInfo(int textureId) {
        this.textureId = textureId;
    }

    public int getTextureId() {
        return textureId;
    }
}
