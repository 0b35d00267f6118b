package org.libsdl.app;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A track of the online music list for the music-video maker: the same JSON as MusicInfo, its name
 * read as musicName.
 */
public class MusicInfo2 implements Serializable {
    @SerializedName("name")
    private String musicName;
    private String filePath;
    private long duration;

    public String getMusicName() {
        return musicName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDuration() {
        return duration;
    }
}
