package com.hy.p.record;

import com.hy.p.audio.AudioDecoder;
import com.hy.p.encoder.AacEncoder;

import java.io.File;

import org.libsdl.app.SDLActivity;

/**
 * Records a music video as it plays: armed with a path and its music (prepare), it opens the MP4
 * at the first frame of the next playing (begin); from then the native library writes each
 * processed frame, and the music, decoded to PCM, goes in whole AAC frames (1024 samples) through
 * the AacEncoder as far as the frames have gone. finish completes the file, abort drops it.
 */
public class MvRecorder {
    /** PCM of one AAC frame: 1024 samples of 2 channels, 16 bits. */
    static final int AAC_FRAME_BYTES = 4096;
    private RecordListener listener;
    private AudioDecoder music;
    private AacEncoder encoder;
    private String path;
    private boolean armed, recording;
    private long audioBytes;

    public void setRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    /** Arms a recording into path; music null: no sound. */
    public synchronized void prepare(String path, AudioDecoder music) {
        this.path = path;
        this.music = music;
        armed = true;
    }

    public synchronized boolean isArmed() {
        return armed;
    }

    public synchronized boolean isRecording() {
        return recording;
    }

    /** Opens the MP4; a file that can't be opened aborts the recording. */
    public synchronized void begin() {
        armed = false;
        if (!SDLActivity.onRecordMp4Start(path)) {
            if (listener != null) {
                listener.onRecordAbort();
            }
            return;
        }
        recording = true;
        audioBytes = 0;
        if (music != null) {
            encoder = new AacEncoder();
        }
        if (listener != null) {
            listener.onRecordStart();
        }
    }

    /** The music up to ms from the start, in whole AAC frames. */
    public synchronized void writeAudio(long ms) {
        if (!recording || encoder == null) {
            return;
        }
        long target = ms * 44100 / 1000 * 4;
        while (audioBytes + AAC_FRAME_BYTES <= target) {
            try {
                encoder.encode(music.read(AAC_FRAME_BYTES));
            } catch (Exception e) {
                e.printStackTrace();
            }
            audioBytes += AAC_FRAME_BYTES;
        }
    }

    /** Completes the MP4 (onRecordFinished); with no frame in it, the recording is aborted. */
    public synchronized void finish() {
        if (!recording) {
            return;
        }
        recording = false;
        int frames = SDLActivity.onRecordMp4Stop();
        releaseEncoder();
        if (frames > 0) {
            if (listener != null) {
                listener.onRecordFinished(path);
            }
        } else {
            new File(path).delete();
            if (listener != null) {
                listener.onRecordAbort();
            }
        }
    }

    /** Ends the recording and deletes its file (onRecordAbort). */
    public synchronized void abort() {
        if (recording) {
            SDLActivity.onRecordMp4Stop();
        }
        boolean was = recording || armed;
        recording = false;
        armed = false;
        releaseEncoder();
        if (was) {
            new File(path).delete();
            if (listener != null) {
                listener.onRecordAbort();
            }
        }
    }

    /** Back to no recording: nothing armed, the music and encoder let go. */
    public synchronized void reset() {
        armed = false;
        recording = false;
        releaseEncoder();
        music = null;
        path = null;
    }

    private void releaseEncoder() {
        if (encoder != null) {
            encoder.release();
            encoder = null;
        }
    }
}
