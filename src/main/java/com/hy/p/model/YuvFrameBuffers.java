/*
 * Holds per-frame state for a planar YUV 4:2:0 image. There are two sets of Y, U and V byte
 * buffers, one for the raw frame and one for a scaled copy. Each plane also has one-element int
 * slots for a texture handle and a pixel-buffer handle. Flags record dirty, has-data, rotated and
 * mirrored. init must run first to size the buffers. fillFrame and fillScaled then split one
 * packed byte array into the three planes, and clear rewinds all six buffers.
 */
package com.hy.p.model;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class YuvFrameBuffers {
    /**
     * Each handle lives in a one-element array that is returned by reference, so callers can write
     * a generated handle into it in place. init sets every slot to -1 to mark it unset.
     */
    private int[] textureY = new int[1];
    private int[] textureU = new int[1];
    private int[] textureV = new int[1];
    private int[] pboY = new int[1];
    private int[] pboU = new int[1];
    private int[] pboV = new int[1];

    private boolean dirty;
    private boolean hasData;
    private boolean rotated;
    private boolean mirrored;
    private ByteBuffer frameY, frameU, frameV;
    private ByteBuffer scaledY, scaledU, scaledV;
    private int width, height;

    /**
     * The sizes assume an even width and height. Example for 640x480: the Y buffers are 307200
     * bytes and U and V are 76800 each, so a full frame is 460800 bytes, width*height*3/2. Calling
     * init again reallocates every buffer and resets every flag and handle slot.
     */
    public void init(int w, int h) {
        this.width = w;
        this.height = h;

        textureY[0] = -1;
        textureU[0] = -1;
        textureV[0] = -1;

        pboY[0] = -1;
        pboU[0] = -1;
        pboV[0] = -1;

        dirty = false;
        hasData = false;
        rotated = false;
        mirrored = false;

        frameY = ByteBuffer.allocate(w * h);
        frameU = ByteBuffer.allocate(w * h / 4);
        frameV = ByteBuffer.allocate(w * h / 4);

        scaledY = ByteBuffer.allocate(w * h);
        scaledU = ByteBuffer.allocate(w * h / 4);
        scaledV = ByteBuffer.allocate(w * h / 4);
    }

    public int[] getPboY() {
        return pboY;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public int[] getPboU() {
        return pboU;
    }

    public int[] getPboV() {
        return pboV;
    }

    public ByteBuffer getScaledY() {
        return scaledY;
    }

    public ByteBuffer getScaledU() {
        return scaledU;
    }

    public ByteBuffer getScaledV() {
        return scaledV;
    }

    public boolean isHasData() {
        return hasData;
    }

    public boolean isRotated() {
        return rotated;
    }

    public void setRotated(boolean rotated) {
        this.rotated = rotated;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public int[] getTextureY() {
        return textureY;
    }

    public int[] getTextureU() {
        return textureU;
    }

    public int[] getTextureV() {
        return textureV;
    }

    public ByteBuffer getFrameY() {
        return frameY;
    }

    public ByteBuffer getFrameU() {
        return frameU;
    }

    public ByteBuffer getFrameV() {
        return frameV;
    }

    /**
     * The input must hold at least width*height*3/2 bytes, laid out as Y, then U, then V, starting
     * at 0, width*height and width*height*5/4. Each buffer is cleared before put so writing starts
     * at 0. Each is then rewound to position 0 so readers see the plane from its start. Calling
     * clear and position through Buffer avoids the ByteBuffer-returning overrides added in Java 9.
     */
    public void fillFrame(byte[] in) {
        ((Buffer) frameY).clear();
        frameY.put(in, 0, width * height);
        ((Buffer) frameY).position(0);
        ((Buffer) frameU).clear();
        frameU.put(in, width * height, width * height / 4);
        ((Buffer) frameU).position(0);
        ((Buffer) frameV).clear();
        frameV.put(in, width * height * 5 / 4, width * height / 4);
        ((Buffer) frameV).position(0);
    }

    /**
     * Uses the same layout and steps as fillFrame but fills the scaled buffers.
     */
    public void fillScaled(byte[] in) {
        ((Buffer) scaledY).clear();
        scaledY.put(in, 0, width * height);
        ((Buffer) scaledY).position(0);
        ((Buffer) scaledU).clear();
        scaledU.put(in, width * height, width * height / 4);
        ((Buffer) scaledU).position(0);
        ((Buffer) scaledV).clear();
        scaledV.put(in, width * height * 5 / 4, width * height / 4);
        ((Buffer) scaledV).position(0);
    }

    /**
     * Only resets position and limit on all six buffers; their contents, the handle slots and the
     * flags are left as they are.
     */
    public void clear() {
        ((Buffer) frameY).clear();
        ((Buffer) frameU).clear();
        ((Buffer) frameV).clear();

        ((Buffer) scaledY).clear();
        ((Buffer) scaledU).clear();
        ((Buffer) scaledV).clear();
    }
}
