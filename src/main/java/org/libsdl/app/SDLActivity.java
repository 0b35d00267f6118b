package org.libsdl.app;

import android.app.Activity;
import android.content.Context;

import java.nio.ByteBuffer;

/**
 * Base activity of the screens that use the native library "main" (video processing, person
 * detection, GL pixel buffers, MP4 audio).
 */
public class SDLActivity extends Activity {
    static {
        System.loadLibrary("main");
    }

    /** Aligns a camera frame of width x height in format into the direct buffer out (size bytes). */
    public static native void nativeDataAlignment(ByteBuffer out, int size, byte[] frame, int width, int height, int format);

    public static native void nativeSetGLbindPixelBuffer(int bufferId, int x, int y, int format, int type, int width, int height, int rowStride, int pixelStride);

    public static native void nativeVidProcessParamReset();

    /** Processes a frame of the mode and algorithm into out; index is the frame's number. */
    public static native void nativeSetVidProcess(int mode, int algorithm, byte[] in, int inWidth, int inHeight, byte[] out, int outWidth, int outHeight, int index);

    /** The model files of person detection. */
    public static native void setPersonDetectPath(Context context, String[] paths);

    /** An ADTS packet of the recording's audio track. */
    public static native void onRecordMp4WriteAudio(byte[] data, int length);

    /** Opens a recording into path: from now on each processed frame is a video frame of the MP4. */
    public static native boolean onRecordMp4Start(String path);

    /** Ends the recording, its MP4 complete; the number of video frames, -1 if none. */
    public static native int onRecordMp4Stop();
}
