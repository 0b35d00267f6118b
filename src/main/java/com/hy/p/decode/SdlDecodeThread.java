/*
 * Plays a frame-indexed video file through the native SDL video processor on its own thread.
 * prepare fills the frame lists; seekTo and play post tasks, which the run loop executes before
 * each frame so that changes land between frames. Each pass reads one frame's bytes from the file,
 * hands them to nativeSetVidProcess, dispatches the result, progress and finish events, and paces
 * itself by the current effect's state. The static flags playing, looping, frameReady and
 * effectIndex from VideoDecodeThread steer the loop.
 */
package com.hy.p.decode;

import android.content.Context;

import com.hy.p.model.CameraStatus;
import com.hy.p.model.MVModelInfo;
import com.hy.p.model.MVRawDataInfo;
import com.hy.p.model.MVVideoInfo;
import com.hy.p.util.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import org.libsdl.app.FrameInfo;
import org.libsdl.app.SDLActivity;

public class SdlDecodeThread extends VideoDecodeThread {

    private String videoPath;
    /**
     * One-shot switch: run clears it before writing, so each time it is set exactly one processed
     * frame is written.
     */
    private boolean saveFrame = false;
    private int decodeMode = 19;

    public SdlDecodeThread(Context context) {
        super(context);
    }


    /**
     * The lists are filled before seekTo(0, model) posts its task, so originalFrames is ready when
     * the loop runs it; that task then replaces frames.
     */
    @Override
    public void prepare(MVVideoInfo video, MVModelInfo model) {
        videoPath = video.getVideoPath();
        frameTimes = new ArrayList<>();
        frameDurations = new ArrayList<>();
        videoInfo = video;
        effects = videoInfo.getMvStoryboardInfos();
        filterIndex = video.getGpuImageFilterIndex();
        originalFrames = video.getFrameInfoList();
        frames = video.getFrameInfoEffectList();
        partCounts = video.getPartCountList();
        param = model;
        frames.addAll(originalFrames);
        seekTo(0,model);
    }

    private void openVideoFile() {
        if (videoFile == null) {
            try {
                videoFile = new RandomAccessFile(this.videoInfo.getVideoPath(), "rw");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Turns per-entry durations into running totals: durations [10, 5, 7] give times [10, 15, 22],
     * and an empty frameDurations leaves frameTimes empty.
     */
    public void buildFrameTimes() {

        frameTimes.clear();
        for (int i = 0; i < frameDurations.size(); i++) {
            if (i == 0) {
                frameTimes.add(frameDurations.get(i));
            } else {
                int prePts = frameTimes.get(i - 1);
                int curPts = prePts + frameDurations.get(i);
                frameTimes.add(curPts);
            }
        }
    }


    public void resetRange() {
        startIndex = 0;
        // Range spans every entry of partCounts.
        endIndex = (partCounts.size() - 1);
    }


    @Override
    public void seekTo(int time, MVModelInfo modelParam) {
        post(new SdlParamApplyRunnable(this,modelParam,time));
    }

    @Override
    public void play(CameraStatus cameraStatus) {

        post(new SdlStartPlayRunnable(this,cameraStatus));
    }

    @Override
    public void deleteFile() {
        FileUtils.delete(new File(this.videoInfo.getVideoPath()));
    }

    @Override
    public void run() {
        super.run();
        MVRawDataInfo out = new MVRawDataInfo();
        int frameDuration = 0;
        while (!stopped) {
            this.runPendingTasks();
            openVideoFile();
            // Pending tasks still run every 10 ms while idle, so a posted play can restart output.
            if (!playing) {
                sleepFor(10);
                continue;
            }
            // Once position reaches the total at endIndex it wraps to 0, and listeners hear of the
            // finish before frame 0 plays again.
            if (position >= frameTimes.get(endIndex)) {
                position = 0;
                dispatcher.dispatchFinished();
            }
            int index = position;
            FrameInfo fi = this.frames.get(position);
            // position advances before the read, so a frame whose read fails is skipped, not
            // retried.
            position++;

            byte[] data = readFrame(fi);
            if (data == null) {
                sleepFor(40);
                continue;
            }
            // Only the first frame after play reports the start, as index * 40 ms: index 50 gives
            // 2000.
            if (seekPending) {
                seekPending = false;
                this.dispatcher.dispatchToggle(index * 40, looping);
            }
            // Allocated once, at 1.5 bytes per output pixel: 1280 * 720 * 3 / 2 = 1,382,400 bytes.
            if (outputBuffer == null) {
                outputBuffer = new byte[outWidth * outHeight * 3 / 2];
            }

            out.setData(data);
            SDLActivity.nativeSetVidProcess(decodeMode, param.getAlgorithmTag(), data, 1280, 720, outputBuffer, 1280, 720, index);
            if (saveFrame) {
                saveFrame = false;
                FileUtils.writeBytes(outputBuffer, 0, outputBuffer.length, "/storage/emulated/0/follow.yuv", false);
            }
            out.setTimestamp(index * 40);
            if (param.getAlgorithmTag() == 7) {
                out.setExtraData(outputBuffer);
            }
            this.dispatcher.dispatchStateChanged(out, looping);
            // The frames played of the template's: a recording's progress.
            this.dispatcher.dispatchProgress(frameTimes.get(endIndex), position);
            // State 0 waits 40 ms per frame, 2 waits 33, 4 waits 25 and 8 waits 20; 256 waits 40,
            // sends the same frame again, then uses 80. Other states keep the previous value,
            // which starts at 0.
            int effectState = effects.get(effectIndex).getState();
            switch (effectState) {
                case 0:
                    frameDuration = 40;
                    break;
                case 2:
                    frameDuration = 33;
                    break;
                case 4:
                    frameDuration = 25;
                    break;
                case 8:
                    frameDuration = 20;
                    break;
                case 256:
                    sleepFor(40);
                    this.dispatcher.dispatchStateChanged(out, looping);
                    frameDuration = 80;
                    break;
            }
            // The wait counts from the end of the last frame: with 40 ms due and 15 spent since
            // lastFrameTime it sleeps 25, and past 40 it does not sleep at all. The first frame
            // always waits 40.
            long now = System.currentTimeMillis();
            if (this.lastFrameTime == 0L) {
                sleepFor(40);
            } else {
                long sleepTime = frameDuration - now + this.lastFrameTime;
                if (sleepTime < 0L) {
                    sleepTime = 0L;
                }

                sleepFor(sleepTime);
            }
            this.lastFrameTime = System.currentTimeMillis();
            // When looping, each frame is held until pause() clears frameReady; reaching the last
            // frame ends looping, reports it and returns, which ends the thread.
            if (!looping) {
                continue;
            }
            this.dispatcher.dispatchPrepared(true, param);
            while (true) {
                // Keep redrawing this frame until pause() clears frameReady
                while (frameReady) {
                    sleepFor(80);
                    if (frameReady) {
                        this.dispatcher.dispatchStateChanged(out, looping);
                    }
                }
                frameReady = true;
                if (index == frames.size() - 1) {
                    looping = false;
                    this.dispatcher.dispatchPrepared(false, param);
                    return;
                } else break;
            }
        }
    }

    @Override
    public void onRelease() {

    }


}
