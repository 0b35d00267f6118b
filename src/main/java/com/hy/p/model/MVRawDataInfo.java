/*
 * Carries one chunk of raw video data with a timestamp and an extra byte array. The setters keep
 * the caller's array references, so later writes to those arrays show through the getters.
 */
package com.hy.p.model;

public class MVRawDataInfo {
    //视频数据
    private byte[] data;
    //时间戳
    private long timestamp;
    //其它信息
    private byte[] extraData;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public byte[] getExtraData() {
        return extraData;
    }

    public void setExtraData(byte[] extraData) {
        this.extraData = extraData;
    }


}
