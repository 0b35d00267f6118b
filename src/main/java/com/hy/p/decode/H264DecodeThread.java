package com.hy.p.decode;

import android.content.Context;
import android.graphics.ImageFormat;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Base64;

import com.hy.p.model.CameraStatus;
import com.hy.p.model.MVModelInfo;
import com.hy.p.model.MVVideoInfo;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.libsdl.app.FrameInfo;

/**
 * The decode loop of an H.264 stream (the clips' access units, FrameInfo each): each frame read is
 * decoded (MediaCodec) into a 1280x720 NV21 frame before the native processing. Decoding can only
 * begin at a key frame, so a start time goes back to the key frame at or before it and the
 * template's frames keep the stream's order.
 */
public class H264DecodeThread extends SdlDecodeThread {
    /** The template duration the frames were last built for. */
    int lastDuration = -1;
    private MediaCodec codec;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    public H264DecodeThread(Context context) {
        super(context);
    }

    @Override
    public void prepare(MVVideoInfo video, MVModelInfo model) {
        lastDuration = -1;
        super.prepare(video, model);
    }

    @Override
    public void seekTo(int time, MVModelInfo modelParam) {
        post(new H264ParamApplyRunnable(this, modelParam));
        post(new ResetRangeRunnable(this));
    }

    @Override
    public void play(CameraStatus cameraStatus) {
        post(new H264StartPlayRunnable(this, cameraStatus));
    }

    /** Before a new start: the decoder drops what it holds, so the start's key frame decodes alone. */
    void prepareStart() {
        if (codec != null) {
            codec.flush();
        }
        lastFrameTime = 0L;
    }

    /** duration / 40 frames in the stream's order, from its first (key) frame again when it runs out. */
    static ArrayList<FrameInfo> buildFrames(H264DecodeThread thread, ArrayList<FrameInfo> frames, int duration) {
        ArrayList<FrameInfo> built = new ArrayList<>();
        for (int i = 0; i < duration / 40 && !frames.isEmpty(); i++) {
            built.add(frames.get(i % frames.size()));
        }
        return built;
    }

    /** The frame to start at for a time (ms): the key frame at or before the time's frame. */
    static int positionForTime(H264DecodeThread thread, int timeMs) {
        int index = Math.min(timeMs / 40, thread.frames.size() - 1);
        while (index > 0 && !thread.frames.get(index).isIFrame()) {
            index--;
        }
        return Math.max(index, 0);
    }

    @Override
    public byte[] readFrame(FrameInfo fi) {
        byte[] unit = super.readFrame(fi);
        if (unit == null) {
            return null;
        }
        try {
            if (codec == null) {
                codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, srcWidth, srcHeight);
                if (videoInfo.getSpss() != null && !videoInfo.getSpss().isEmpty()) {
                    format.setByteBuffer("csd-0", ByteBuffer.wrap(Base64.decode(videoInfo.getSpss().get(0), Base64.NO_WRAP)));
                    format.setByteBuffer("csd-1", ByteBuffer.wrap(Base64.decode(videoInfo.getPpss().get(0), Base64.NO_WRAP)));
                }
                codec.configure(format, null, null, 0);
                codec.start();
            }
            int in = codec.dequeueInputBuffer(10000);
            if (in >= 0) {
                ByteBuffer buffer = codec.getInputBuffer(in);
                buffer.clear();
                buffer.put(unit);
                codec.queueInputBuffer(in, 0, unit.length, fi.getTime() * 1000L, 0);
            }
            int out = codec.dequeueOutputBuffer(info, 10000);
            if (out < 0) {
                return null;
            }
            Image image = codec.getOutputImage(out);
            byte[] frame = image == null ? null : toNv21(image, outWidth, outHeight);
            codec.releaseOutputBuffer(out, false);
            return frame;
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A decoded YUV 4:2:0 image scaled (nearest pixel) to width x height NV21. */
    static byte[] toNv21(Image image, int width, int height) {
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            return null;
        }
        Image.Plane[] planes = image.getPlanes();
        int w = image.getWidth(), h = image.getHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                nv21[y * width + x] = planes[0].getBuffer().get(y * h / height * planes[0].getRowStride() + x * w / width * planes[0].getPixelStride());
            }
        }
        for (int y = 0; y < height / 2; y++) {
            for (int x = 0; x < width / 2; x++) {
                int sy = y * h / height, sx = x * w / width;
                nv21[width * height + y * width + 2 * x] = planes[2].getBuffer().get(sy * planes[2].getRowStride() + sx * planes[2].getPixelStride());
                nv21[width * height + y * width + 2 * x + 1] = planes[1].getBuffer().get(sy * planes[1].getRowStride() + sx * planes[1].getPixelStride());
            }
        }
        return nv21;
    }

    @Override
    public void run() {
        super.run();
        onRelease();
    }

    @Override
    public void onRelease() {
        if (codec != null) {
            codec.stop();
            codec.release();
            codec = null;
        }
    }
}
