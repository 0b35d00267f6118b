/*
 * Serializable record of one local audio entry: id, path, duration, display name and a processed
 * file name fixed at construction, plus a separately set type code.
 */
package com.hy.p.model;

import java.io.Serializable;

public class AACInfo implements Serializable {


    /*本地音乐的id*/
    private int localId;
    /*本地音乐的路径*/
    private String path;
    /*本地音乐的时长*/
    private int time;
    /*本地音乐的名字*/
    private String name;
    /*本地音乐的名字(处理过得)*/
    private String fileName;
    /**
     * Not set by the constructor, so it stays 0 until setAacType runs.
     */
    private int aacType;

    public AACInfo(int localId, String path, int time, String name, String fileName) {
        this.localId = localId;
        this.path = path;
        this.time = time;
        this.name = name;
        this.fileName = fileName;
    }

    public int getAacType() {
        return aacType;
    }

    public void setAacType(int aacType) {
        this.aacType = aacType;
    }

    public String getPath() {
        return path;
    }

    public int getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Includes fileName, which has no getter and is visible only here.
        return "AACInfo{" +
                "localId=" + localId +
                ",path='" + path + '\'' +
                ", time=" + time +
                ", name='" + name + '\'' +
                ", fileName='" + fileName + '\'' +
                ", aacType=" + aacType +
                '}';
    }

    public int getLocalId() {
        return localId;
    }
}
