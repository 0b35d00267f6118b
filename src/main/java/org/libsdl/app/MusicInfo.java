package org.libsdl.app;

import java.io.Serializable;

/**
 * A track of the online music list, as the server's JSON gives it: its name, the URL of its file
 * and its length in milliseconds.
 */
public class MusicInfo implements Serializable {
    private String name;
    private String filePath;
    private long duration;

    public String getName() {
        return name;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDuration() {
        return duration;
    }
}
