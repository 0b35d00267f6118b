/*
 * Base class for the video decode threads. It holds the frame lists, model, file and output state
 * that the playback runnables and the subclass loops share, plus a task queue through which other
 * threads hand work to the loop. Subclasses implement prepare, play, seekTo and run, posting work
 * with post and draining it with runPendingTasks. readFrame fetches one frame's bytes by its start
 * offset and size.
 */
package com.hy.p.decode;

import android.content.Context;

import com.hy.p.media.ResourceLoader;
import com.hy.p.model.CameraStatus;
import com.hy.p.model.MVEffectInfo;
import com.hy.p.model.MVModelInfo;
import com.hy.p.model.MVVideoInfo;
import com.hy.p.musicvideo.MVEventDispatcher;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.LinkedList;

import org.libsdl.app.FrameInfo;

public abstract class VideoDecodeThread extends Thread {

    /**
     * These four are static, so every decode thread instance, and every runnable that sets them
     * through the class, shares one value.
     */
    public static boolean looping = false;
    public static boolean playing = false;
    public static boolean frameReady = true;
    public static int effectIndex = 0;

    public boolean stopped;
    public int filterIndex = 0;
    public boolean pauseRequested = false;

    public boolean stepping = true;
    public boolean seekPending = false;
    public MVVideoInfo videoInfo;
    public MVModelInfo param;
    public ArrayList<FrameInfo> originalFrames;
    public ArrayList<FrameInfo> frames;
    public ArrayList<Integer> frameTimes;
    public ArrayList<Integer> frameDurations;
    public ArrayList<Integer> partCounts;
    public ArrayList<MVEffectInfo> effects;
    public int startIndex = 0;
    public int endIndex = 0;
    public ResourceLoader loader;
    public MVEventDispatcher dispatcher;
    public RandomAccessFile videoFile;

    public byte[] outputBuffer;
    public int outWidth = 1280;
    public int outHeight = 720;
    public int srcWidth = 1280;
    public int srcHeight = 720;
    /**
     * Index of the next entry of frames to play; the start runnables set it and the run loop
     * advances it.
     */
    public int position;
    public int startTime = -1;

    private LinkedList<Runnable> pendingTasks = new LinkedList<>();
    public long lastFrameTime = 0L;

    public abstract void prepare(MVVideoInfo videoInfo, MVModelInfo modelInfo);

    public abstract void play(CameraStatus cameraStatus);

    public abstract void onRelease();

    public abstract void seekTo(int time, MVModelInfo modelInfo);

    public abstract void deleteFile();

    public ArrayList<MVEffectInfo> getEffects() {
        return this.effects;
    }

    /**
     * Callable from any thread; the task runs later on the decode thread, at its next
     * runPendingTasks.
     */
    protected void post(Runnable r) {
        synchronized (pendingTasks) {
            pendingTasks.addLast(r);
        }
    }

    /**
     * A task that posts another sees it run in this same call, because the queue is checked again
     * after each task.
     */
    protected void runPendingTasks() {
        // Tasks run in the order they were posted, one after another; each is taken under the
        // lock that post holds, and run outside it.
        while (true) {
            Runnable task;
            synchronized (pendingTasks) {
                if (this.pendingTasks.isEmpty()) {
                    return;
                }
                task = this.pendingTasks.removeFirst();
            }
            task.run();
        }
    }


    public VideoDecodeThread(Context context) {
        loader = ResourceLoader.getInstance(context);
        dispatcher = MVEventDispatcher.getInstance();
    }


    public int getEffectIndex() {
        return effectIndex;
    }


    public void sleepFor(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void clearPlaying() {
        post(new PlayingResetRunnable(this));
    }


    /**
     * The run loop checks stopped, not the interrupt flag, and sleepFor catches the interrupt.
     * This call therefore only cuts a sleep short and returns after at most 500 ms, whether or not
     * the thread has ended.
     */
    public void stopThread() {
        try {
            this.interrupt();
            this.join(500);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }


    /**
     * A null result makes the SDL loop wait 40 ms and move on to the next frame.
     */
    public byte[] readFrame(FrameInfo fi) {
        if (fi == null)
            return null;
        byte[] data = new byte[fi.getSize()];
        try {

            videoFile.seek(fi.getStart());
            // A failed seek or read, or one that ends before the frame's size, gives null, as a
            // null frame does.
            videoFile.readFully(data);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return data;
    }


    /**
     * Replaces the effect at the shared effectIndex; the SDL loop reads that effect's state on
     * every frame, so the change applies from the next one.
     */
    public void setEffect(MVEffectInfo info) {
        this.effects.set(effectIndex, info);
    }

    public void resetFlags() {
        this.stepping = true;
        this.pauseRequested = false;
    }

    public void pause() {
        frameReady = false;
    }
}
