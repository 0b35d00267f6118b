/*
 * Holds everything parsed from one MV template: paths, frame rate, tick duration, particle,
 * subtitle, picture and texture lists, computed view port, clip port and GPU scale lists, fringe
 * textures, GPU animation states and the chosen music. The constructor creates most list fields
 * empty, so parsing code can append through the getters straight away. Getters return the live
 * lists, not copies, so every holder of a list sees the same changes. Setters swap in a whole new
 * list, and anyone still holding the old one stops seeing updates.
 */
package com.hy.p.model;

import java.util.ArrayList;
import java.util.List;

import org.libsdl.app.FrameInfo;
import org.libsdl.app.MVFringeTextureInfo;

/**
 * MV实体信息
 */
public class MVModelInfo {
    /*配置信息属性*/
    //mv缩略图路径
    private String thumbnailPath;
    //mv视频路径
    private String videoPath;
    //算法标签
    private int algorithmTag;
    //发行状态
    private int loadLocalState;
    //每秒帧数
    private int fps = 25;
    //文字封面
    private int textRId = -1;
    //保存解析json中所有的粒子信息
    private List<MVParticleInfo> particleInfoList;
    //保存解析json中所有字幕信息
    private List<MVSubtitleTextInfo> subtitleInfoList;
    //保存解析json中所有图片信息
    private List<MVSubtitleInfo> pictureInfoList;
    //保存解析json中所有贴图信息
    private List<Object> textureInfoList;
    //保存解析完成后计算的左右纹理坐标偏移
    private List<MVViewPortInfo> srcViewPortList;
    //保存解析完成后计算的左右纹理坐标偏移
    private List<ClipPortInfo> srcClipPortList;
    //保存解析完成后计算的gpu放大倍数信息
    private List<MVScaleParamInfo> mvScaleParamList;
    //保存解析完成后的的tick数
    private int duration;
    //保存语言环境
    private List<String> languages;
    //保存中间
    private List<MVFringeTextureInfo> fringeTextureInfoList;
    /**
     * GPU animation states. Starts empty, and setGpuParamList replaces the whole list.
     */
    private List<AnimationState> gpuParamList;
    /**
     * Written only through setMode, and it starts at 0.
     */
    private int mode;
    private ArrayList<FrameInfo> frameInfoList;


    //音乐信息
    private MusicManagerInfo musicManagerInfo;

    public List<AnimationState> getGpuParamList() {
        return gpuParamList;
    }

    public void setGpuParamList(List<AnimationState> gpuParamList) {
        this.gpuParamList = gpuParamList;
    }


    public MusicManagerInfo getMusicManagerInfo() {
        return musicManagerInfo;
    }

    public void setMusicManagerInfo(MusicManagerInfo musicManagerInfo) {
        this.musicManagerInfo = musicManagerInfo;
    }

    public List<MVFringeTextureInfo> getFringeTextureInfoList() {
        return fringeTextureInfoList;
    }

    public void setFringeTextureInfoList(List<MVFringeTextureInfo> fringeTextureInfoList) {
        this.fringeTextureInfoList = fringeTextureInfoList;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Lists are created empty so the parser can add to them through the getters. fps is set to 25
     * again here, the same value as its initializer, and textRId keeps -1 until setTextRId is
     * called.
     */
    public MVModelInfo() {
        particleInfoList = new ArrayList<>();
        subtitleInfoList = new ArrayList<>();
        pictureInfoList = new ArrayList<>();
        textureInfoList = new ArrayList<>();
        srcViewPortList = new ArrayList<>();
        srcClipPortList = new ArrayList<>();
        mvScaleParamList = new ArrayList<>();
        fringeTextureInfoList = new ArrayList<>();
        gpuParamList = new ArrayList<>();
        thumbnailPath = "";
        videoPath = "";
        // Music stays null until setMusicManagerInfo is called, so readers must check for null.
        musicManagerInfo = null;
        fps = 25;
    }

    public int getFps() {
        return fps;
    }


    public void setTextRId(int textRId) {
        this.textRId = textRId;
    }


    public int getTextRId() {
        return textRId;
    }


    /**
     * A tick count stored as given. Nothing here checks it against fps or against the frame data.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setAlgorithmTag(int algorithmTag) {
        this.algorithmTag = algorithmTag;
    }

    public int getAlgorithmTag() {
        return algorithmTag;
    }

    /**
     * Replaces the list made in the constructor. Passing null makes getParticleInfoList return
     * null from then on.
     */
    public void setParticleInfoList(List<MVParticleInfo> particleInfoList) {
        this.particleInfoList = particleInfoList;
    }

    public List<MVParticleInfo> getParticleInfoList() {
        return particleInfoList;
    }

    public void setSubtitleInfoList(List<MVSubtitleTextInfo> subtitleInfoList) {
        this.subtitleInfoList = subtitleInfoList;
    }

    public List<MVSubtitleTextInfo> getSubtitleInfoList() {
        return subtitleInfoList;
    }

    public void setPictureInfoList(List<MVSubtitleInfo> pictureInfoList) {
        this.pictureInfoList = pictureInfoList;
    }

    public List<MVSubtitleInfo> getPictureInfoList() {
        return pictureInfoList;
    }

    /**
     * This list has no setter, so callers fill the instance made in the constructor through this
     * reference. The clip port and scale lists below work the same way.
     */
    public List<MVViewPortInfo> getSrcViewPortList() {
        return srcViewPortList;
    }

    public int getLoadLocalState() {
        return loadLocalState;
    }

    public void setLoadLocalState(int loadLocalState) {
        this.loadLocalState = loadLocalState;
    }

    public List<ClipPortInfo> getSrcClipPortList() {
        return srcClipPortList;
    }

    public List<MVScaleParamInfo> getMvScaleParamList() {
        return mvScaleParamList;
    }


    public List<String> getLanguages() {
        return languages;
    }


    /**
     * Leaves out fps, mode, music, subtitles, pictures, fringe textures, GPU states and frame
     * info, so those do not show in logs.
     */
    @Override
    public String toString() {
        return "MVModelInfo{" +
                "thumbnailPath='" + thumbnailPath + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", algorithmTag=" + algorithmTag +
                ", particleInfoList=" + particleInfoList +
                ", textureInfoList=" + textureInfoList +
                ", srcViewPortList=" + srcViewPortList +
                ", srcClipPortList=" + srcClipPortList +
                ", mvScaleParamList=" + mvScaleParamList +
                ", duration=" + duration +
                ", languages=" + languages +
                ", loadLocalState=" + loadLocalState +
                ", textRId=" + textRId +
                '}';
    }
}
