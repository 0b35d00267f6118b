/*
 * Carries the settings for one MV video build between Android components. These are video and
 * music paths, frame and effect lists, storyboard and cut entries, a filter index, part counts,
 * preview size, and the spss, ppss and frameIndexes data. Getters return the lists themselves, so
 * callers can add to them in place. Parcelling writes all sixteen fields in a fixed order that the
 * Parcel constructor reads back one for one.
 */
package com.hy.p.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.libsdl.app.FrameInfo;

public class MVVideoInfo implements Parcelable {
    public static final Creator<MVVideoInfo> CREATOR = new MVVideoInfoCreator();
    /**
     * Not created by the no-arg constructor, so spss, ppss and frameIndexes stay null until their
     * setters run.
     */
    private List<String> spss;
    private List<String> ppss;
    private int[] frameIndexes;

    public List<String> getSpss() {
        return spss;
    }

    public void setSpss(List<String> spss) {
        this.spss = spss;
    }

    public List<String> getPpss() {
        return ppss;
    }

    public void setPpss(List<String> ppss) {
        this.ppss = ppss;
    }

    public int[] getFrameIndexes() {
        return frameIndexes;
    }

    public void setFrameIndexes(int[] frameIndexes) {
        this.frameIndexes = frameIndexes;
    }

    private String videoPath;
    private ArrayList<FrameInfo> frameInfoList;
    private ArrayList<FrameInfo> frameInfoEffectList;
    private ArrayList<MVEffectInfo> mvStoryboardInfos;
    private ArrayList<MVCutToInfo> mvCutInfos;

    private String musicPath;
    private int gpuImageFilterIndex;
    private ArrayList<Integer> partCountList;
    private List<String> videoPaths;
    private List<String> thumblePaths;
    private List<String> cutToYUVPaths;
    private int previewWidth;
    private int previewHeight;

    public ArrayList<FrameInfo> getFrameInfoList() {
        return frameInfoList;
    }

    public void setFrameInfoList(ArrayList<FrameInfo> frameInfoList) {
        this.frameInfoList = frameInfoList;
    }

    public void setGpuImageFilterIndex(int gpuImageFilterIndex) {
        this.gpuImageFilterIndex = gpuImageFilterIndex;
    }

    /**
     * Creates every list field empty so callers can append through the getters. spss, ppss,
     * frameIndexes, videoPath and musicPath stay null.
     */
    public MVVideoInfo() {
        frameInfoList = new ArrayList<>();
        frameInfoEffectList = new ArrayList<>();
        partCountList = new ArrayList<>();
        mvStoryboardInfos = new ArrayList<>();
        mvCutInfos = new ArrayList<>();
        videoPaths = new ArrayList<>();
        thumblePaths = new ArrayList<>();
        cutToYUVPaths = new ArrayList<>();
    }

    public ArrayList<Integer> getPartCountList() {
        return partCountList;
    }

    public void setMvStoryboardInfos(ArrayList<MVEffectInfo> mvStoryboardInfos) {
        this.mvStoryboardInfos = mvStoryboardInfos;
    }

    /**
     * Lists and arrays written as null come back null. The untyped list reads hold strings and
     * integers, which Parcel stores as built-in values, so the class loader passed here is not
     * needed to read them.
     */
    protected MVVideoInfo(Parcel in) {
        spss = in.readArrayList(List.class.getClassLoader());
        ppss = in.readArrayList(List.class.getClassLoader());
        videoPath = in.readString();
        videoPaths = in.readArrayList(List.class.getClassLoader());
        frameInfoList = in.createTypedArrayList(FrameInfo.CREATOR);
        frameInfoEffectList = in.createTypedArrayList(FrameInfo.CREATOR);
        musicPath = in.readString();
        gpuImageFilterIndex = in.readInt();
        partCountList = in.readArrayList(List.class.getClassLoader());
        mvStoryboardInfos = in.createTypedArrayList(MVEffectInfo.CREATOR);
        mvCutInfos = in.createTypedArrayList(MVCutToInfo.CREATOR);
        thumblePaths = in.readArrayList(List.class.getClassLoader());
        cutToYUVPaths = in.readArrayList(List.class.getClassLoader());
        previewWidth = in.readInt();
        previewHeight = in.readInt();
        frameIndexes = in.createIntArray();
    }

    public int getGpuImageFilterIndex() {
        return gpuImageFilterIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(spss);
        dest.writeList(ppss);
        dest.writeString(videoPath);
        dest.writeList(videoPaths);
        dest.writeTypedList(frameInfoList);
        dest.writeTypedList(frameInfoEffectList);
        dest.writeString(musicPath);
        dest.writeInt(gpuImageFilterIndex);
        dest.writeList(partCountList);
        dest.writeTypedList(mvStoryboardInfos);
        dest.writeTypedList(mvCutInfos);
        dest.writeList(thumblePaths);
        dest.writeList(cutToYUVPaths);
        dest.writeInt(previewWidth);
        dest.writeInt(previewHeight);
        dest.writeIntArray(frameIndexes);
    }

    public ArrayList<FrameInfo> getFrameInfoEffectList() {
        return frameInfoEffectList;
    }

    public ArrayList<MVEffectInfo> getMvStoryboardInfos() {
        return mvStoryboardInfos;
    }

    public List<String> getCutToYUVPaths() {
        return cutToYUVPaths;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public void setPreviewWidth(int previewWidth) {
        this.previewWidth = previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public void setPreviewHeight(int previewHeight) {
        this.previewHeight = previewHeight;
    }

    /**
     * Leaves out frameIndexes and the preview size.
     */
    @Override
    public String toString() {
        return "MVVideoInfo{" +
                "spss='" + spss + '\'' +
                ", ppss='" + ppss + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", videoPaths=" + videoPaths +
                ", frameInfoList=" + frameInfoList +
                ", frameInfoEffectList=" + frameInfoEffectList +
                ", mvStoryboardInfos=" + mvStoryboardInfos +
                ", mvCutInfos=" + mvCutInfos +
                ", musicPath='" + musicPath + '\'' +
                ", partCountList=" + partCountList +
                ", gpuImageFilterIndex=" + gpuImageFilterIndex +
                ", thumblePaths=" + thumblePaths +
                ", cutToYUVPaths=" + cutToYUVPaths +
                '}';
    }
}
