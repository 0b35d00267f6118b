package com.hy.p.musiconline;

import android.graphics.Color;

import com.hy.p.model.MvPicture;

import java.util.Arrays;
import java.util.List;

/**
 * The frames of the MV looks; the first is no frame.
 */
public class MvFrames {
    private static final List<MvPicture> FRAMES = Arrays.asList(new MvPicture("None", Color.TRANSPARENT),
            new MvPicture("Gold", Color.rgb(212, 175, 55)), new MvPicture("Film", Color.BLACK), new MvPicture("Snow", Color.WHITE));

    public static List<MvPicture> getFrames() {
        return FRAMES;
    }
}
