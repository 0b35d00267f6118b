/*
 * Receives recorder events for CreateAddActivity. Finishing sets recordFinished and, if a handler
 * exists, sends it message 2; aborting resets the session's recorder; start is ignored.
 */
package com.hy.photo.foldActivity;

import android.util.Log;

import com.hy.p.record.RecordListener;

class CreateAddRecordListener implements RecordListener {
    final CreateAddActivity activity;

    CreateAddRecordListener(CreateAddActivity addActivity) {
        activity = addActivity;
    }

    @Override
    public void onRecordStart() {
    }

    @Override
    public void onRecordFinished(String videoPath) {
        Log.w("CreateAddActivity", "saveMp4 isRecoding onFinisRecode:" + videoPath + " " + (activity.handler != null));
        // The flag is set even when there is no handler, so the finished state is still recorded.
        activity.recordFinished = true;
        if (activity.handler != null) {
            activity.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onRecordAbort() {
        activity.getRecordSession().getRecorder().reset();
    }
}
