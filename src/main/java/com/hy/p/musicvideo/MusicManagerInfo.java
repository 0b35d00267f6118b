/*
 * Describes one song, either a local AAC file built from an AACInfo or an online track built from
 * a MusicInfo2, with isLocal telling which source is set. Name, duration and playable path are
 * read from whichever source applies. An online track becomes playable once setLocalPath records a
 * file that exists.
 */
package com.hy.p.musicvideo;

import java.io.File;
import java.io.Serializable;

import com.hy.p.model.AACInfo;

import org.libsdl.app.MusicInfo2;

public class MusicManagerInfo implements Serializable {
    private boolean isCollection;
    private String localPath;
    private MusicInfo2 musicInfo;
    private AACInfo aacInfo;
    private boolean isLocal;

    /**
     * Leaves both sources null and isLocal false.
     */
    public MusicManagerInfo() {
    }


    public MusicManagerInfo(AACInfo aacInfo) {
        this.aacInfo = aacInfo;
        isLocal = true;
    }

    public MusicManagerInfo(MusicInfo2 musicInfo) {
        this.musicInfo = musicInfo;
        isLocal = false;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public MusicInfo2 getMusicInfo2() {
        return musicInfo;
    }

    public boolean isLocal() {
        return isLocal;
    }

    @Override
    public String toString() {
        return "MusicManagerInfo{" +
                "isCollection=" + isCollection +
                ", localPath='" + localPath + '\'' +
                ", musicInfo=" + musicInfo +
                ", aacInfo=" + aacInfo +
                ", isLocal=" + isLocal +
                '}';
    }

    public void toggleCollection() {
        isCollection = !isCollection;
    }

    /**
     * Local songs return the AAC time unchanged. Online durations are divided by 1000 and
     * truncated, so 215500 gives 215.
     */
    public int getDurationSeconds() {
        if (isLocal()) {
            return aacInfo.getTime();
        }
        return (int) (musicInfo.getDuration() / 1000);
    }

    /**
     * The returned path must exist on disk at the time of the call. For a local song it is the
     * song's own path; for an online song it is the localPath set after download. localPath is
     * ignored for local songs.
     */
    public String getPlayablePath() {
        if (isLocal) {
            if (aacInfo.getPath() != null && new File(aacInfo.getPath()).exists()) {
                return aacInfo.getPath();
            }
            return null;
        } else if (localPath != null && new File(localPath).exists()) {
            return localPath;
        } else {
            return null;
        }
    }

    public boolean isFileAvailable() {
        if (this.getPlayablePath() != null && new File(this.getPlayablePath()).exists()) {
            return true;
        }
        return false;
    }

    public String getFilePath() {
        return musicInfo.getFilePath();
    }

    public String getMusicName() {
        if (isLocal) {
            return aacInfo.getName();
        }
        return musicInfo.getMusicName();
    }
}
