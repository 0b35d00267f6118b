/*
 * Builds a camera description from a platform string reported by the device. The string length and
 * field count choose one of three layouts. From it the code stores the platform, resolution,
 * feature bits, per-camera codes and version fields. The same fields round-trip through JSON:
 * toJson writes each field under the static key names, and fromJson reads each one back through
 * the setters. The hasFlag methods each test one bit of the function value.
 */
package com.hy.p.model;

import android.util.Log;

import java.io.Serializable;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraInfo implements Serializable {
    /**
     * 固件版本号
     */
    private float firmwareVersion;

    /**
     * 协议版本号
     */
    private double protocolVersion;

    /**
     * 当前画面显示宽度
     */
    private int width;

    /**
     * 当前画面显示高度
     */
    private int height;

    public CameraInfo() {
    }

    /**
     * Throws NumberFormatException for a non-numeric field. Throws index or substring exceptions
     * when the string has fewer fields or description digits than its layout needs. platformData
     * must be non-null and at least two characters long. region and curCsi are stored on every
     * path.
     */
    public CameraInfo(float firmwareVersion, String platformData, int region, int curCsi) {
        this.firmwareVersion = firmwareVersion;//固件版本号
        this.platformData = platformData;//平台、功能、摄像头信息字符串

        // Strings longer than 10 characters are split on dashes. More than 15 fields selects the
        // 2.0 layout, otherwise the 1.1 layout is used. In the 1.1 layout every field from
        // wifiMode on sits one index earlier, and there are no child or switch fields.
        if (platformData.length() > 10) {//协议2.0版本
            String[] tmps = platformData.split("-");
            // The 2.0 layout does not read fields 4, 13 and 14.
            if (tmps.length > 15) {
                protocolVersion = 2.0;//协议版本

                applyResolution(tmps[1]);//分辨率和width,height
                function = Integer.parseInt(tmps[2]);//功能标志
                // 描述数据版本
                descVersion = Integer.parseInt(tmps[3]);

                wifiMode = Integer.parseInt(tmps[5]);//WIFI模式
                cameraNumber = Integer.parseInt(tmps[6]);//摄像头数量
                norVersion = Integer.parseInt(tmps[8]);//标准、定制
                protoVersion = Integer.parseInt(tmps[9]);//协议版本号
                //加密数据版本号
                encVersion = Integer.parseInt(tmps[10]);
                userDesc = Integer.parseInt(tmps[11]);
                child = Integer.parseInt(tmps[12]);//子版本定义
                hasSwitch = Integer.parseInt(tmps[15]) == 1;//是否有切换
                // Platform is set after norVersion from field 8, which the A7 mapping depends on, and
                // before the camera descriptions, whose wide type depends on the A6 platform.
                applyPlatform(tmps[0], norVersion);
                parseCameraDesc(cameraNumber, tmps[7]);//摄像头描述
            } else {//协议1.1版本
                // Example with the literal below: "A7-720P-6-1-1-2-00020003-2-1-1-4" splits into
                // 11 fields. They give 1280x720, descVersion 1, wifiMode 1, two cameras with codes
                // 2 and 3, norVersion 2 and therefore platform 2, protoVersion 1, encVersion 1 and
                // userDesc 4.
                protocolVersion = 1.1;
                applyResolution(tmps[1]);//分辨率
                function = Integer.parseInt(tmps[2]);//功能标志
                // For this exact string, a fixed value replaces the parsed function flags.
                if ("A7-720P-6-1-1-2-00020003-2-1-1-4".equals(platformData)) {
                    function = 0x18e;
                }
                // 描述数据版本
                descVersion = Integer.parseInt(tmps[3]);
                wifiMode = Integer.parseInt(tmps[4]);//WIFI模式
                cameraNumber = Integer.parseInt(tmps[5]);//摄像头数量
                norVersion = Integer.parseInt(tmps[7]);//标准、定制
                protoVersion = Integer.parseInt(tmps[8]);//协议版本号
                encVersion = Integer.parseInt(tmps[9]);
                userDesc = Integer.parseInt(tmps[10]);//产品定义
                applyPlatform(tmps[0], norVersion);
                parseCameraDesc(cameraNumber, tmps[6]);//摄像头描述
            }
            // Both dash layouts set this to true; the short layout below sets it to false.
            haveDesc = true;//是否有产品描述
            validate();
        } else {//协议1.0版本
            protocolVersion = 1.0; //协议版本
            // In the short layout the first two characters are the platform and the rest are the
            // resolution. Example: "A7720P" gives platform 2 and 1280x720. An unknown prefix
            // leaves platform at its default 0, while applyPlatform falls back to 1. This path
            // does not set the resolution code, so it stays 0.
            String platform = platformData.substring(0, 2);
            if (platform.equals("H8")) {
                this.platform = 0; //平台
            } else if (platform.equals("M8")) {
                this.platform = 1; //平台
            } else if (platform.equals("A7")) {
                this.platform = 2; //平台
            }
            String resolution = platformData.substring(2, platformData.length());
            if (resolution.equals("720P")) {
                this.width = 1280;
                this.height = 720;
            } else {
                this.width = 640;
                this.height = 480;
            }
            haveDesc = false;
        }
        this.region = region;
        this.curCsi = curCsi;
    }

    /**
     * Sets only platform and size. Every version, flag and description field keeps its default,
     * and haveDesc is false.
     */
    public CameraInfo(int platform, int width, int height) {
        this.platform = platform;
        this.width = width;
        this.height = height;
        this.haveDesc = false;
    }

    /**
     * Each key written by toJson is required here. The org.json getters throw JSONException when a
     * key is missing or has the wrong type. Each setter writes one field, so the order of the
     * calls does not matter.
     */
    public static CameraInfo fromJson(String str) throws JSONException {
        JSONObject js = new JSONObject(str);

        CameraInfo cameraInfo = new CameraInfo();

        cameraInfo.setFirmwareVersion((float) js.getDouble(firmwareVersionKey));
        cameraInfo.setProtocolVersion(js.getDouble(protocolVersionKey));
        cameraInfo.setWidth(js.getInt(widthKey));
        cameraInfo.setHeight(js.getInt(heightKey));
        cameraInfo.setPlatform(js.getInt(platformKey));
        cameraInfo.setResolution(js.getInt(resolutionKey));
        cameraInfo.setFunction(js.getInt(functionKey));
        cameraInfo.setDescVersion(js.getInt(descVersionKey));
        cameraInfo.setWifiMode(js.getInt(wifiModeKey));
        cameraInfo.setCameraNumber(js.getInt(cameraNumberKey));
        // Passes on either the JSONArray or the -1 marker written by toJson; setCameraDesc handles
        // both.
        cameraInfo.setCameraDesc(js.get(cameraDescKey));
        cameraInfo.setNorVersion(js.getInt(norVersionKey));
        cameraInfo.setProtoVersion(js.getInt(protoVersionKey));
        cameraInfo.setEncVersion(js.getInt(encVersionKey));
        cameraInfo.setUserDesc(js.getInt(userDescKey));
        cameraInfo.setHaveDesc(js.getBoolean(isHaveDescKey));
        cameraInfo.setHasSwitch(js.getBoolean(isHasSwitchKey));
        cameraInfo.setChild(js.getInt(childKey));
        cameraInfo.setWideCamera(js.getInt(wideCameraKey));
        cameraInfo.setPlatformData(js.getString(platformDataKey));
        cameraInfo.setRegion(js.getInt(regionKey));
        cameraInfo.setCurCsi(js.getInt(curCsiKey));
        return cameraInfo;
    }

    /**
     * Maps platform text to the numeric codes listed on the platform field. A7 becomes 3 only when
     * norVersion is 1. Any unknown text falls back to 1.
     */
    private void applyPlatform(String platformStr, int norVersion) {
        switch (platformStr) {
            case "H8":
                this.platform = 0;
                break;
            case "M8":
                this.platform = 1;
                break;
            case "A7":
                this.platform = norVersion == 1 ? 3 : 2;
                break;
            case "A6":
                this.platform = 5;
                break;
            case "A9":
                this.platform = 4;
                break;
            case "A15":
                this.platform = 6;
                break;
            default:
                this.platform = 1;
                break;
        }
    }

    /**
     * Resolution codes are VGA 0, 720P 1 and 1080P 2. 2K and 4K also get code 2 but use 2048x1088.
     * Unknown text changes nothing, so width and height keep their earlier values, which are 0 in
     * a new object.
     */
    private void applyResolution(String resolutionStr) {
        switch (resolutionStr) {
            case "VGA":
                this.resolution = 0;
                this.width = 640;
                this.height = 480;
                break;
            case "720P":
                this.resolution = 1;
                this.width = 1280;
                this.height = 720;
                break;
            case "1080P":
                this.resolution = 2;
                this.width = 1920;
                this.height = 1080;
                break;
            case "2K":
            case "4K":
                this.resolution = 2;
                this.width = 2048;
                this.height = 1088;
                break;
            default:
                break;
        }
    }

    /**
     * Reads chipCount fixed-width four-digit codes, so desc needs at least 4 × chipCount
     * characters. Example: "00020003" with 2 cameras gives [2, 3]. wideCamera is overwritten on
     * every pass, so the last camera decides it. With zero cameras the array is empty and
     * wideCamera is left unchanged.
     */
    private void parseCameraDesc(int chipCount, String desc) {
        this.cameraDesc = new int[chipCount];
        int from = 0, to = 4;
        for (int i = 0; i < chipCount; i++) {
            cameraDesc[i] = Integer.parseInt(desc.substring(from, to));//每个摄像头描述占4位
            from += 4;
            to += 4;
            Log.i("CameraInfo", "cameraDesc[" + i + "]:" + cameraDesc[i]);
            wideCamera = resolveWideCamera(cameraDesc[i]);
        }
    }

    /**
     * 根据csi设置部分全景摄像头
     *
     * @param interfaceNumber 接口数
     * @return 全景摄像头
     */
    private int resolveWideCamera(int interfaceNumber) {
        // Platform 5 gives type 3 whatever the code is.
        if (platform == 5) {
            return 3;
        }
        // Otherwise code 14 gives type 2, codes 4, 9 and 16 give type 1, and any other code gives
        // 0.
        if (interfaceNumber == 14) {
            return 2;
        } else if (interfaceNumber == 4 ||
                interfaceNumber == 9 ||
                interfaceNumber == 14 ||
                interfaceNumber == 16) {

            return 1;
        }
        return 0;
    }

    public void validate() {
        // 仅读取功能标志，不做任何校验
        int first = function;
        int second = function;
        int third = function;
        int fourth = function;
    }

    public int getWifiMode() {
        return wifiMode;
    }

    public void setWifiMode(int wifiMode) {
        this.wifiMode = wifiMode;
    }

    /**
     * Each hasFlag method is named after the decimal value of its bit, so hasFlag16 tests bit 4.
     * Example: function 18 (binary 10010) makes hasFlag2 and hasFlag16 true and the other flags
     * false.
     */
    public boolean hasFlag16() {
        return (function & (1 << 4)) != 0;
    }

    public boolean hasFlag2048() {
        return (function & (1 << 11)) != 0;
    }

    public boolean hasFlag256() {
        return (function & (1 << 8)) != 0;
    }

    public void setCameraNumber(int cameraNumber) {
        this.cameraNumber = cameraNumber;
    }

    /**
     * Takes the value stored under the description key. null or the Integer -1 clears the array.
     * Any other value is turned into text and parsed again as a JSON array. A value that will not
     * parse also leaves the array null.
     */
    public void setCameraDesc(Object source) {
        if (source == null || source.equals(-1)) {
            this.cameraDesc = null;
        } else {
            try {
                JSONArray array = new JSONArray(String.valueOf(source));
                int n = array.length();
                this.cameraDesc = new int[n];
                for (int i = 0; i < n; i++) {
                    try {
                        // Each element must be a JSON integer, because it is cast straight to
                        // Integer.
                        this.cameraDesc[i] = (Integer) array.get(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                this.cameraDesc = null;
            }
        }
    }

    public void setNorVersion(int norVersion) {
        this.norVersion = norVersion;
    }

    public void setProtoVersion(int protoVersion) {
        this.protoVersion = protoVersion;
    }

    public int getProtoVersion() {
        return protoVersion;
    }

    public void setEncVersion(int encVersion) {
        this.encVersion = encVersion;
    }

    public void setDescVersion(int descVersion) {
        this.descVersion = descVersion;
    }

    public int getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(int userDesc) {
        this.userDesc = userDesc;
    }

    public int getChild() {
        return child;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public boolean isHaveDesc() {
        return haveDesc;
    }

    public void setHaveDesc(boolean haveDesc) {
        this.haveDesc = haveDesc;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public void setFunction(int function) {
        this.function = function;
    }

    public void setHasSwitch(boolean hasSwitch) {
        this.hasSwitch = hasSwitch;
    }

    public void setProtocolVersion(double protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public boolean hasFlag2() {
        return (function & (1 << 1)) != 0;
    }

    public boolean hasFlag128() {
        return (function & (1 << 7)) != 0;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public float getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(float firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setWideCamera(int wideCamera) {
        this.wideCamera = wideCamera;
    }

    public void setPlatformData(String platformData) {
        this.platformData = platformData;
    }

    public int getRegion() {
        return region;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public int getCurCsi() {
        return curCsi;
    }

    public void setCurCsi(int curCsi) {
        this.curCsi = curCsi;
    }

    /**
     * These key names are shared by toJson and fromJson. Renaming one stops fromJson from reading
     * JSON that was saved earlier. curCsi is stored under "cur_csi".
     */
    protected static String firmwareVersionKey = "firmwareVersion";
    protected static String protocolVersionKey = "protocolVersion";
    protected static String widthKey = "width";
    protected static String heightKey = "height";
    protected static String platformKey = "platform";
    protected static String resolutionKey = "resolution";
    protected static String functionKey = "function";
    protected static String descVersionKey = "descVersion";
    protected static String wifiModeKey = "wifiMode";
    protected static String cameraNumberKey = "cameraNumber";
    protected static String cameraDescKey = "cameraDesc";
    protected static String norVersionKey = "norVersion";
    protected static String protoVersionKey = "protoVersion";
    protected static String encVersionKey = "encVersion";
    protected static String userDescKey = "userDesc";
    protected static String isHaveDescKey = "isHaveDesc";
    protected static String isHasSwitchKey = "isHasSwitch";
    protected static String childKey = "child";
    protected static String wideCameraKey = "wideCamera";
    protected static String platformDataKey = "platformData";
    protected static String regionKey = "region";
    protected static String curCsiKey = "cur_csi";

    /**
     * Writes every field. A null cameraDesc is written as -1 so that fromJson can restore it as
     * null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject js = new JSONObject();

        js.put(firmwareVersionKey, firmwareVersion);
        js.put(protocolVersionKey, protocolVersion);
        js.put(widthKey, width);
        js.put(heightKey, height);
        js.put(platformKey, platform);
        js.put(resolutionKey, resolution);
        js.put(functionKey, function);
        js.put(descVersionKey, descVersion);
        js.put(wifiModeKey, wifiMode);
        js.put(cameraNumberKey, cameraNumber);
        JSONArray array = new JSONArray();
        if (this.cameraDesc == null) {
            js.put(cameraDescKey, -1);
        } else {
            for (int i = 0; i < cameraDesc.length; i++) {
                // Putting by index fills positions 0 to n-1 in camera order.
                array.put(i, cameraDesc[i]);
            }
            js.put(cameraDescKey, array);
        }
        js.put(norVersionKey, norVersion);
        js.put(protoVersionKey, protoVersion);
        js.put(encVersionKey, encVersion);
        js.put(userDescKey, userDesc);
        js.put(childKey, child);
        js.put(isHaveDescKey, haveDesc);
        js.put(isHasSwitchKey, hasSwitch);
        js.put(wideCameraKey, wideCamera);
        js.put(platformDataKey, platformData);
        js.put(regionKey, region);
        js.put(curCsiKey, curCsi);
        return js;
    }

    /**
     * Uses Arrays.toString so the camera codes print as a list rather than an array reference.
     */
    @Override
    public String toString() {
        return "CameraInfo{" +
                "firmwareVersion=" + firmwareVersion +
                ", protocolVersion=" + protocolVersion +
                ", width=" + width +
                ", height=" + height +
                ", platform=" + platform +
                ", resolution=" + resolution +
                ", function=" + function +
                ", descVersion=" + descVersion +
                ", wifiMode=" + wifiMode +
                ", cameraNumber=" + cameraNumber +
                ", cameraDesc=" + Arrays.toString(cameraDesc) +
                ", norVersion=" + norVersion +
                ", protoVersion=" + protoVersion +
                ", encVersion=" + encVersion +
                ", userDesc=" + userDesc +
                ", child=" + child +
                ", isHaveDesc=" + haveDesc +
                ", isHasSwitch=" + hasSwitch +
                ", wide=" + wideCamera +
                ", platformData=" + platformData +
                ", region=" + region +
                ", cur_csi=" + curCsi +
                '}';
    }

    /**
     * 广角摄像头类型
     */
    private int wideCamera;

    /**
     * 当前平台标志：0-H8; 1-M8； 2-A7；3-A7LS 4-A9 5-A6 6-A15
     */
    private int platform;

    /**
     * 当前分辨率
     */
    private int resolution;

    /**
     * 功能标志，按照bit 进行开关控制
     */
    private int function;

    /**
     * wifi 模式
     */
    private int wifiMode;

    /**
     * 描述数据版本号
     */
    private int descVersion;

    /**
     * 摄像头个数
     */
    private int cameraNumber;

    /**
     * 摄像头状态值描述信息
     */
    private int[] cameraDesc = null;

    /**
     * 标准、定制版本标志
     */
    private int norVersion;

    /**
     * 协议版本号
     */
    private int protoVersion;

    /**
     * 加密数据版本号
     */
    private int encVersion;

    /**
     * 产品定义
     */
    private int userDesc;

    /**
     * 是否有产品描述
     */
    private boolean haveDesc;

    /**
     * 子版本定义
     */
    private int child;

    /**
     * 是否有切换
     */
    private boolean hasSwitch;

    /**
     * 平台、功能、摄像头定义
     */
    private String platformData;

    /**
     * 国家/地区
     */
    private int region;

    /**
     * 当前CSI状态
     */
    private int curCsi;
}
