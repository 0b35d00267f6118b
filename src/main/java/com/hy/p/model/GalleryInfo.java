/*
 * Describes one gallery media entry: path, name, a type code, duration, modification time, a
 * storage flag and an FTP path. The type comes from a constructor or from detectType scanning a
 * path's text, and isImage reads it back. Only type, path, name and duration are written to and
 * read from a Parcel; the other fields take their defaults on the receiving side.
 */
package com.hy.p.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GalleryInfo implements Parcelable {

    /**
     * Parcelable requires this public static creator so Android can rebuild instances from a
     * Parcel.
     */
    public static final Creator<GalleryInfo> CREATOR = new GalleryInfoCreator();
    private String path;
    private String name;
    private String ftpPath;
    /**
     * 是否是sd 卡文件
     */
    private boolean isSD;

    private boolean enabled = false;
    /**
     * -1 means unknown; detectType sets 0 for JPEG names and 1 for names containing .mp4.
     */
    private int type = -1;
    private long duration;
    private long lastModified;

    private int position;
    private int count;

    public GalleryInfo() {

    }

    public GalleryInfo(boolean enabled) {
        this.enabled = enabled;
    }

    public GalleryInfo(int type, String path, String name, long duration, long lastModified) {
        this.type = type;
        this.path = path;
        this.name = name;
        this.duration = duration;
        this.lastModified = lastModified;
    }

    protected GalleryInfo(Parcel in) {
        // Read in the order writeToParcel writes. Type travels as one byte, so only codes from
        // -128 to 127 survive, which covers -1, 0 and 1.
        type = in.readByte();
        path = in.readString();
        name = in.readString();
        duration = in.readLong();
    }

    public boolean isSD() {
        return isSD;
    }

    public void setSD(boolean SD) {
        isSD = SD;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isImage() {
        return type == 0;
    }

    public void detectType(String s) {
        // These are substring tests, and .mp4 is checked first, so clip.mp4.jpg gets type 1. The
        // .mp4 test is case-sensitive, so CLIP.MP4 gets -1.
        if (s.contains(".mp4")) {
            type = 1;
        } else if (s.contains(".jpeg") || s.contains(".jpg") || s.contains(".JPEG") || s.contains(".JPG")) {
            type = 0;
        } else {
            type = -1;
        }
    }

    public long getDuration() {
        return duration;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isImageOrVideo() {
        // path must be non-null. The JPEG extensions are taken in both cases, as detectType takes them.
        return path.contains(".jpeg") || path.contains(".jpg") || path.contains(".mp4")
                || path.contains(".JPEG") || path.contains(".JPG");
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "GalleryInfo{" +
                "type=" + type +
                ", path='" + path + '\'' +
                ", isSD='" + isSD + '\'' +
                ", name='" + name + '\'' +
                ", duration=" + duration +
                ", ftpPath='" + ftpPath + '\'' +
                ", lastModified=" + lastModified +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) type);
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(duration);
    }

    public String getFtpPath() {
        return ftpPath;
    }

    public void setFtpPath(String ftpPath) {
        this.ftpPath = ftpPath;
    }

}
