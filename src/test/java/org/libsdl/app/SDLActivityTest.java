/*
 * Runs SDLActivity's static native-named calls under Robolectric on the JVM. nativeDataAlignment
 * and nativeSetVidProcess must each pass the six-byte frame through unchanged, into a direct
 * buffer and into an output array. The last four calls only have to return without throwing.
 */
package org.libsdl.app;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class SDLActivityTest {

    @Test
    public void nativesCopyFramesThrough() {
        byte[] frame = {1, 2, 3, 4, 5, 6};
        ByteBuffer aligned = ByteBuffer.allocateDirect(6);
        SDLActivity.nativeDataAlignment(aligned, aligned.capacity(), frame, 2, 2, 17);
        byte[] read = new byte[6];
        aligned.get(read);
        assertArrayEquals(frame, read);

        byte[] out = new byte[6];
        SDLActivity.nativeVidProcessParamReset();
        SDLActivity.nativeSetVidProcess(0, 1, frame, 2, 2, out, 2, 2, 0);
        assertArrayEquals(frame, out);
        // The path array holds a null element, which must not cause a throw.
        SDLActivity.setPersonDetectPath(null, new String[]{"a", null, "c"});
        SDLActivity.nativeSetGLbindPixelBuffer(1, 0, 0, 6408, 5121, 2, 2, 8, 4);
        SDLActivity.onRecordMp4WriteAudio(frame, frame.length);
    }
}
