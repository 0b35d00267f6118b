package com.hy.p.record;

/**
 * The steps of a music video's recording (MvRecorder).
 */
public interface RecordListener {
    void onRecordStart();

    /** The MP4 is complete at videoPath. */
    void onRecordFinished(String videoPath);

    void onRecordAbort();
}
