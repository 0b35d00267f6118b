/*
 * Holds the shader inputs for one picture texture: source view ports and clip ports, an array of
 * GPU scale parameters, a texture view port, and buoy data with one static entry and a list of
 * dynamic ones. The constructor starts both port lists and the dynamic list empty, and sets the
 * texture view port to origin 0,0 with a size of 1280 by 720. Setters replace whole lists rather
 * than copying into them.
 */
package com.hy.p.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * MV贴图保存着色器信息
 */
public class MVPictureTextureInfo {
    private List<MVViewPortInfo> srcViewPortList;
    private List<ClipPortInfo> srcClipPortList;
    /**
     * Null until setGpuScaleParams is called. toString prints it with Arrays.toString, which
     * yields "null" in that case.
     */
    private MVScaleParamInfo[] gpuScaleParams;

    private MVViewPortInfo textureViewPort;

    private List<BuoyInfo> dynamicBuoyList;
    private BuoyInfo staticBuoyInfo;

    public MVPictureTextureInfo() {
        srcViewPortList = new ArrayList<>();
        dynamicBuoyList = new ArrayList<>();
        srcClipPortList = new ArrayList<>();
        textureViewPort = new MVViewPortInfo(0, 0, 1280, 720);
    }


    public MVScaleParamInfo[] getGpuScaleParams() {
        return gpuScaleParams;
    }

    public void setGpuScaleParams(MVScaleParamInfo[] gpuScaleParams) {
        this.gpuScaleParams = gpuScaleParams;
    }

    public List<MVViewPortInfo> getSrcViewPortList() {
        return srcViewPortList;
    }

    public void setSrcViewPortList(List<MVViewPortInfo> srcViewPortList) {
        this.srcViewPortList = srcViewPortList;
    }


    public void setDynamicBuoyList(List<BuoyInfo> dynamicBuoyList) {
        this.dynamicBuoyList = dynamicBuoyList;
    }

    public BuoyInfo getStaticBuoyInfo() {
        return staticBuoyInfo;
    }

    public void setStaticBuoyInfo(BuoyInfo staticBuoyInfo) {
        this.staticBuoyInfo = staticBuoyInfo;
    }

    /**
     * The printed labels differ from the field names: srcViewPort, srcClipPort, dynamicMVBuoyInfo
     * and staticMVBuoyInfo. Search logs by these labels.
     */
    @Override
    public String toString() {
        return "MVPictureTextureInfo{" +
                "srcViewPort=" + srcViewPortList +
                ", srcClipPort=" + srcClipPortList +
                ", gpuScaleParams=" + Arrays.toString(gpuScaleParams) +
                ", textureViewPort=" + textureViewPort +
                ", dynamicMVBuoyInfo=" + dynamicBuoyList +
                ", staticMVBuoyInfo=" + staticBuoyInfo +
                '}';
    }

    public List<ClipPortInfo> getSrcClipPortList() {
        return srcClipPortList;
    }

    public void setSrcClipPortList(List<ClipPortInfo> srcClipPortList) {
        this.srcClipPortList = srcClipPortList;
    }
}
