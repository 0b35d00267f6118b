package com.hy.p.audio;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

/**
 * Decodes a music track (an ADTS AAC file, as the music library keeps them) into 16-bit PCM, read
 * in pieces as a recording goes on; after the track's end it reads silence.
 */
public class AudioDecoder {
    private static final int[] RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    private final Context context;
    private MediaCodec codec;
    private byte[] track;
    private int position;
    private boolean inputEnded;
    private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    public AudioDecoder(Context context) {
        this.context = context;
    }

    /** Opens the track at path; false when it is no ADTS AAC file. */
    public boolean open(String path) throws IOException {
        release();
        track = Files.readAllBytes(new File(path).toPath());
        if (track.length < 7 || (track[0] & 0xff) != 0xFF || (track[1] & 0xf0) != 0xf0) {
            track = null;
            return false;
        }
        int object = ((track[2] & 0xff) >> 6) + 1, rateIndex = (track[2] >> 2) & 15;
        int channels = ((track[2] & 1) << 2) | ((track[3] & 0xff) >> 6);
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, RATES[Math.min(rateIndex, 12)], channels);
        // AudioSpecificConfig: object type, rate index, channels
        format.setByteBuffer("csd-0", ByteBuffer.wrap(new byte[]{(byte) (object << 3 | rateIndex >> 1), (byte) ((rateIndex & 1) << 7 | channels << 3)}));
        codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        codec.configure(format, null, null, 0);
        codec.start();
        position = 0;
        inputEnded = false;
        pcm.reset();
        return true;
    }

    /** The next length bytes of PCM: silence where the track has ended. */
    public byte[] read(int length) {
        while (codec != null && pcm.size() < length) {
            if (!inputEnded) {
                feed();
            }
            if (!drain() && inputEnded) {
                break;
            }
        }
        byte[] all = pcm.toByteArray();
        byte[] piece = new byte[length];
        int n = Math.min(length, all.length);
        System.arraycopy(all, 0, piece, 0, n);
        pcm.reset();
        pcm.write(all, n, all.length - n);
        return piece;
    }

    /** One AAC frame of the track into the decoder, its ADTS header taken off. */
    private void feed() {
        int in = codec.dequeueInputBuffer(10000);
        if (in < 0) {
            return;
        }
        int frame = position + 7 <= track.length ? ((track[position + 3] & 3) << 11) | ((track[position + 4] & 0xff) << 3) | ((track[position + 5] & 0xff) >> 5) : 0;
        int header = (track[Math.min(position + 1, track.length - 1)] & 1) == 1 ? 7 : 9;
        if (frame < header || position + frame > track.length) {
            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            inputEnded = true;
            return;
        }
        ByteBuffer buffer = codec.getInputBuffer(in);
        buffer.clear();
        buffer.put(track, position + header, frame - header);
        codec.queueInputBuffer(in, 0, frame - header, 0, 0);
        position += frame;
    }

    /** Takes the decoded PCM out of the decoder; false when it had none. */
    private boolean drain() {
        int out = codec.dequeueOutputBuffer(info, 10000);
        if (out < 0) {
            return false;
        }
        ByteBuffer buffer = codec.getOutputBuffer(out);
        byte[] data = new byte[info.size];
        buffer.position(info.offset);
        buffer.get(data);
        pcm.write(data, 0, data.length);
        codec.releaseOutputBuffer(out, false);
        return true;
    }

    public void release() {
        if (codec != null) {
            codec.stop();
            codec.release();
            codec = null;
        }
        track = null;
    }
}
