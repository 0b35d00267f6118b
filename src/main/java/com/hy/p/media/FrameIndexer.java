package com.hy.p.media;

import com.hy.p.model.MVModelInfo;

import java.util.ArrayList;

import org.libsdl.app.FrameInfo;

/**
 * The frames a template plays out of the clips' frames (each 40 ms): duration / 40 of them, from
 * the frame at the given time on, round to the first frame again when the clips run out.
 */
public class FrameIndexer {

    /** Example: 5 frames, time 120 (frame 3), duration 240: frames 3, 4, 0, 1, 2, 3. */
    public static ArrayList<FrameInfo> indexFrames(int time, MVModelInfo model, ArrayList<FrameInfo> frames) {
        ArrayList<FrameInfo> indexed = new ArrayList<>();
        if (frames.isEmpty()) {
            return indexed;
        }
        int start = time / 40 % frames.size();
        for (int i = 0; i < model.getDuration() / 40; i++) {
            indexed.add(frames.get((start + i) % frames.size()));
        }
        return indexed;
    }
}
