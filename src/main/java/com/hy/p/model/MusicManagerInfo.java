/*
 * Wraps one music track: either a local AAC file (aacInfo, isLocal true) or an online track
 * (musicInfo, isLocal false), plus a favourite flag and, for online tracks, the path of a
 * downloaded copy. The constructor used decides which of the two objects is set. Most methods
 * branch on isLocal and touch only that one, while getFilePath and getAacType always read
 * musicInfo and aacInfo respectively. Equality and hashing come from the same path key, so
 * collection lookups match by track rather than by object.
 */
package com.hy.p.model;

import java.io.File;
import java.io.Serializable;
import java.util.Objects;

import org.libsdl.app.MusicInfo;

/**
 * equals and hashCode match the same track (its local file or its online file), so an entry
 * read back from the saved collection matches the one in the lists.
 * Serializing also writes musicInfo and aacInfo, so those must be Serializable too.
 */
public class MusicManagerInfo implements Serializable {
    private boolean isCollection;
    private String localPath;

    private MusicInfo musicInfo;
    private AACInfo aacInfo;
    private boolean isLocal;

    public MusicManagerInfo() {
    }

    public MusicManagerInfo(AACInfo aacInfo) {
        this.aacInfo = aacInfo;
        isLocal = true;
    }

    public MusicManagerInfo(MusicInfo musicInfo) {
        this.musicInfo = musicInfo;
        isLocal = false;
    }


    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }


    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public MusicInfo getMusicInfo() {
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

    /**
     * Flips only the flag. The onItemCheck listeners read it afterwards to decide whether to add
     * the track to the saved collection or remove it.
     */
    public void toggleCollection() {
        isCollection = !isCollection;
    }


    /**
     * Local tracks return aacInfo's time unchanged. Online tracks divide getDuration() by 1000
     * with integer truncation, so 185999 gives 185.
     */
    public int getDurationSeconds() {
        if (isLocal()) {
            return aacInfo.getTime();
        }
        return (int) (musicInfo.getDuration() / 1000);
    }

    /**
     * Returns a path only if that file exists right now: the AAC path for a local track, or the
     * downloaded localPath for an online one. Otherwise it returns null and does not fall back to
     * getFilePath.
     */
    public String getAvailablePath() {
        if (isLocal) {
            if (null != aacInfo.getPath() && new File(aacInfo.getPath()).exists()) {
                return aacInfo.getPath();
            }
            return null;
        } else {
            if (null != localPath && new File(localPath).exists()) {
                return localPath;
            }
            return null;
        }

    }

    /**
     * Calls getAvailablePath twice, so a file deleted between the two checks gives false.
     */
    public boolean hasAvailableFile() {
        return null != getAvailablePath() && new File(getAvailablePath()).exists();
    }

    public String getFilePath() {
        return musicInfo.getFilePath();
    }

    /**
     * Bits per second of the local AAC file, from its size and time; 0 while its time is unknown.
     */
    public int getAacBitrate() {
        // Worked example: a 480000-byte file with time 30 gives 480000 * 8 / 30 = 128000. length()
        // is a long, so the product is computed in long before the cast.
        return aacInfo.getTime() > 0 ? (int) (new File(aacInfo.getPath()).length() * 8 / aacInfo.getTime()) : 0;
    }

    public String getName() {
        if (isLocal)
            return aacInfo.getName();
        return musicInfo.getName();
    }

    /**
     * Only valid for local tracks. MusicManager uses the result as an index into
     * MusicStyle.values().
     */
    public int getAacType() {
        return aacInfo.getAacType();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MusicManagerInfo && Objects.equals(key(), ((MusicManagerInfo) o).key());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key());
    }

    /**
     * A local track is keyed by its AAC path and an online track by its file path. Two entries
     * whose keys are both null compare equal.
     */
    private String key() {
        return isLocal ? aacInfo.getPath() : musicInfo.getFilePath();
    }
}
