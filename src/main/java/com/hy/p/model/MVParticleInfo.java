/*
 * Holds one particle effect from the parsed json: a type tag that is -1 until set, its frames,
 * key-frame timestamps and an optional thumbnail bitmap, which stays null until set.
 */
package com.hy.p.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * MV粒子实体信息
 */
public class MVParticleInfo {
    //粒子标签
    private int type = -1;
    //保存解析json中所有帧信息(注意释放内存)
    private List<BaseParticleInfo> frames;
    //保存解析json中所有帧中包含的key帧的时间戳
    private List<Float> timestamps;
    //缩略图
    private Bitmap thumbnail;

    public MVParticleInfo() {
        frames = new ArrayList<>();
        timestamps = new ArrayList<>();
        type = -1;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The live list created in the constructor. Callers add frames to it directly.
     */
    public List<BaseParticleInfo> getFrames() {
        return frames;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }
}
