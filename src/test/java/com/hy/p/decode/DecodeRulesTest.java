/*
 * Pins decode rules. H264DecodeThread chooses a start frame for a time and repeats a stream's
 * frames to fill a duration, while FrameIndexer orders a template's frames. SdlDecodeThread turns
 * a play request into a position, reads a frame's bytes from its file, and runs tasks posted from
 * other threads. Test frames come from frames(), where frame i starts at i * 10 and is a key frame
 * when keys[i] is true.
 */
package com.hy.p.decode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hy.p.media.FrameIndexer;
import com.hy.p.model.CameraStatus;
import com.hy.p.model.MVModelInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.libsdl.app.FrameInfo;

@RunWith(RobolectricTestRunner.class)
public class DecodeRulesTest {

    /** Frames of a stream, a key frame where keys says so. */
    private static ArrayList<FrameInfo> frames(boolean... keys) {
        ArrayList<FrameInfo> frames = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            frames.add(new FrameInfo(10, i * 40, keys[i], i * 10));
        }
        return frames;
    }

    private static List<Integer> starts(List<FrameInfo> frames) {
        List<Integer> starts = new ArrayList<>();
        for (FrameInfo frame : frames) {
            // Dividing by 10 undoes the i * 10 start given in frames(), so each frame reads back
            // as its index.
            starts.add(frame.getStart() / 10);
        }
        return starts;
    }

    @Test
    public void anH264StartGoesBackToTheKeyFrameBeforeIt() {
        H264DecodeThread thread = new H264DecodeThread(RuntimeEnvironment.getApplication());
        thread.frames = frames(true, false, false, true, false);
        // Key frames sit at indices 0 and 3, so each result is one of them: 3 for time 170 and 0
        // for time 100.
        assertEquals(3, H264DecodeThread.positionForTime(thread, 170));
        assertEquals(0, H264DecodeThread.positionForTime(thread, 100));
        // past the end: the last frame's key frame
        assertEquals(3, H264DecodeThread.positionForTime(thread, 10_000));
    }

    @Test
    public void aTemplatesFramesGoRoundTheClipsAgain() {
        MVModelInfo template = new MVModelInfo();
        template.setDuration(240);
        // any frame of the working file may start: from the time's frame on
        assertEquals(Arrays.asList(3, 4, 0, 1, 2, 3), starts(FrameIndexer.indexFrames(120, template, frames(true, true, true, true, true))));
        // a stream keeps its order from its first frame
        H264DecodeThread thread = new H264DecodeThread(RuntimeEnvironment.getApplication());
        // The same 240 duration over a three-frame stream gives six entries too, but always
        // starting from index 0 and repeating 0, 1, 2.
        assertEquals(Arrays.asList(0, 1, 2, 0, 1, 2), starts(H264DecodeThread.buildFrames(thread, frames(true, false, false), 240)));
    }

    @Test
    public void playingFromATimeStartsAtItsFrame() {
        SdlDecodeThread thread = new SdlDecodeThread(RuntimeEnvironment.getApplication());
        CameraStatus status = new CameraStatus();
        status.update(1, 2000, false);
        thread.play(status);
        // play() is followed by runPendingTasks, which runs the queued work on the test thread
        // before the checks.
        thread.runPendingTasks();
        assertEquals(50, thread.position);
        // effectIndex is static on VideoDecodeThread, so its value is shared by every decode
        // thread and carries over between tests.
        assertEquals(1, VideoDecodeThread.effectIndex);
    }

    @Test
    public void aFrameBeyondTheFilesEndIsNoFrame() throws Exception {
        File file = File.createTempFile("clip", ".yuv");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4, 5, 6});
        SdlDecodeThread thread = new SdlDecodeThread(RuntimeEnvironment.getApplication());
        thread.videoFile = new RandomAccessFile(file, "r");
        // Worked: four bytes from offset 2 of the six-byte file {1..6} are 3, 4, 5, 6.
        assertArrayEquals(new byte[]{3, 4, 5, 6}, thread.readFrame(new FrameInfo(4, 2)));
        // the file ends two bytes into this frame
        assertNull(thread.readFrame(new FrameInfo(4, 4)));
        // Closing the file makes the next read fail, and readFrame must answer null rather than
        // throw.
        thread.videoFile.close();
        // a read that fails
        assertNull(thread.readFrame(new FrameInfo(4, 0)));
    }

    @Test
    public void tasksPostedWhileTheLoopRunsThemAreAllRun() {
        SdlDecodeThread thread = new SdlDecodeThread(RuntimeEnvironment.getApplication());
        AtomicInteger run = new AtomicInteger();
        // a race, so a few rounds of many posts
        for (int round = 1; round <= 5; round++) {
            // One poster thread adds a million tasks while this thread drains them. The final
            // drain after the poster ends picks up posts made after the last loop check. The count
            // accumulates across rounds, so round r expects r * 1,000,000.
            Thread poster = new Thread(() -> {
                for (int i = 0; i < 1_000_000; i++) {
                    thread.post(run::incrementAndGet);
                }
            });
            poster.start();
            while (poster.isAlive()) {
                thread.runPendingTasks();
            }
            thread.runPendingTasks();
            assertEquals(round * 1_000_000, run.get());
        }
    }
}
