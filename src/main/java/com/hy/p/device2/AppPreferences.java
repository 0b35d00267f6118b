/*
 * Persists app settings in a private SharedPreferences file named "my_prefs", with one key per
 * setting. Each setter opens an editor, writes one key and calls commit, which writes
 * synchronously on the calling thread. Each getter returns the stored value or a fixed default.
 * Structured values are stored as JSON strings: camera info goes through its own toJson/fromJson,
 * and the music and gallery lists go through Gson, with TypeToken subclasses supplying the generic
 * list type. The file handle sits in a static field that the constructor sets, so getInstance or
 * the constructor must run before any static method.
 */
package com.hy.p.device2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.hy.p.model.CameraInfo;
import com.hy.p.model.GalleryInfo;
import com.hy.p.model.MusicManagerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public class AppPreferences {
    /**
     * Lazily created by getInstance. Creation isn't synchronized, so the first caller's context
     * decides which file handle is opened.
     */
    private static AppPreferences instance;
    /**
     * Static and shared by every instance and by the static methods. It stays null until a
     * constructor runs, and the static getters and setters would then throw NullPointerException.
     */
    private static SharedPreferences prefs;

    /**
     * Each call reassigns the static handle, so constructing a second object repoints all
     * instances at the file opened from the new context.
     */
    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    //获取语言
    public static String getLanguage() {
        // This is the fallback when nothing has been stored, e.g. "en" on an English-locale
        // device. The log line shows this fallback, not the value that is returned.
        String language = Locale.getDefault().getLanguage();
        Log.i("getLanguage", "language:" + language);
        return prefs.getString("key_language", language);
    }

    //设置语言
    public static void setLanguage(String language) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("key_language", language);
        editor.commit();
    }

    public boolean isCreateTipShown() {
        return prefs.getBoolean("key_create_tip", false);
    }

    public void setCreateTipShown(boolean first) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("key_create_tip", first);
        editor.commit();
    }

    public boolean isRecord4k() {
        return prefs.getBoolean("KEY_RECORD4K", false);
    }

    public void setRecord4k(boolean record4k) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("KEY_RECORD4K", record4k);
        editor.commit();
    }

    //设置国家
    public static void setCountry(String country) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("key_country", country);
        edit.commit();
    }

    public static String getCountry() {
        // Same fallback pattern as getLanguage, using the device locale's country code until
        // setCountry stores one.
        String country = Locale.getDefault().getCountry();
        Log.i("getCountry", "country:" + country);
        return prefs.getString("key_country", country);
    }

    public static boolean isChinese() {
        // The default is "zh", the language of SIMPLIFIED_CHINESE, so with no stored language this
        // returns true whatever the device locale. A stored value returns true only when it equals
        // "zh" exactly, so "zh-CN" gives false.
        return prefs.getString("key_language", Locale.SIMPLIFIED_CHINESE.getLanguage()).equals(Locale.CHINESE.getLanguage());
    }

    public String getLastPicName() {
        return prefs.getString("key_last_pic_name", "");
    }

    public void setLastPicName(String lastPicName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("key_last_pic_name", lastPicName);
        editor.commit();
    }

    public String getPlatformData() {
        // Returns "--" until setPlatformData has stored a value.
        return prefs.getString("key_platform_data", "--");
    }

    public void setPlatformData(String platformData) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("key_platform_data", platformData);
        editor.commit();
    }

    public boolean isSdCardAvailable() {
        return prefs.getBoolean("KEY_SDCARDSTATUS", false);
    }

    public void setSdCardAvailable(boolean available) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("KEY_SDCARDSTATUS", available);
        editor.commit();
    }

    public void setMode(boolean mode4k) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("key_mode", mode4k);
        editor.commit();
    }


    public long getTime() {
        // Defaults to 0 when no time has been stored.
        return prefs.getLong("KEY_TIME", 0l);
    }

    public void setTime(long time) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("KEY_TIME", time);
        editor.commit();
    }


    public boolean isNoviceMode() {
        return prefs.getBoolean("KEY_NOVICE_MODE", false);
    }

    public void setNoviceMode(boolean mode) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("KEY_NOVICE_MODE", mode);
        editor.commit();
    }

    public boolean isBottomTipsEnabled() {
        // Unlike most flags here, this one defaults to true, so bottom tips start enabled.
        return prefs.getBoolean("KEY_BOTTOM_TIPS", true);
    }


    public void setBottomTipsEnabled(boolean open) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("KEY_BOTTOM_TIPS", open);
        editor.commit();
    }

    public boolean isUndistort4k() {
        return prefs.getBoolean("key_undistort4k", false);
    }

    public void setUndistort4k(boolean open) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("key_undistort4k", open);
        editor.commit();
    }


    public boolean isGestureEnabled() {
        return prefs.getBoolean("KEY_GESTUREVISON",false);
    }


    public boolean isRecordAudio() {
        return prefs.getBoolean("key_record_audio", false);
    }

    public void setRecordAudio(boolean mode) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("key_record_audio", mode);
        editor.commit();
    }

    public int getNetType() {
        // The network type defaults to 1 and the control mode below defaults to 2. The stored
        // integers are returned unchecked, so any int can come back.
        return prefs.getInt("key_net_type",1);
    }

    public void setNetType(int type) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_net_type", type);
        editor.commit();
    }

    public boolean isNetFirst() {
        return prefs.getBoolean("key_net_first", true);
    }

    public void setNetFirst(boolean first) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("key_net_first", first);
        editor.commit();
    }

    public int getCameraId() {
        return prefs.getInt("key_camera_id", 0);
    }

    public void setCameraId(int id) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_camera_id", id);
        editor.commit();
    }

    public boolean isMaxSpeed() {
        return prefs.getBoolean("KEY_MAX_SPEED",false);
    }

    public int getControlMode() {
        return prefs.getInt("key_control_mode", 2);
    }


    public int getDefaultHeight() {
        // The height defaults to 120 and the radius below defaults to 800, used until the matching
        // setters store values.
        return prefs.getInt("KEY_DEF_HEIGHT", 120);
    }

    public void setDefaultHeight(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("KEY_DEF_HEIGHT", value);
        editor.commit();
    }

    public int getDefaultRadius() {
        return prefs.getInt("KEY_DEF_RADIUS",800);
    }

    public void setDefaultRadius(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("KEY_DEF_RADIUS", value);
        editor.commit();
    }

    public void setHandMode(boolean manual) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("key_hand_mode", manual);
        editor.commit();
    }

    public boolean isAccMode() {
        return prefs.getBoolean("key_acc_mode", false);
    }

    public void setAccMode(boolean acc) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("key_acc_mode", acc);
        editor.commit();
    }

    //版本更新
    public int getRootUpdate() {
        return prefs.getInt("key_root_update", 0);
    }

    public void setRootUpdate(int status) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_root_update", status);
        editor.commit();
    }

    public int getStabilization() {
        return prefs.getInt("KEY_STABILITATION", 0);
    }

    public void setStabilization(int mode) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("KEY_STABILITATION", mode);
        editor.commit();
    }

    public int getDetectionMode() {
        return prefs.getInt("key_detection_mode", 0);
    }

    public void setDetectionMode(int mode) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_detection_mode", mode);
        editor.commit();
    }

    public void setPlatform(int platform) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_platform", platform);
        editor.commit();
    }

    public CameraInfo getCameraInfo() {
        CameraInfo cameraInfo = null;
        try {
            // The key reads "" when it is absent or when setCameraInfo(null) cleared it. Any
            // JSONException thrown by fromJson is swallowed, and the method then returns null.
            cameraInfo = CameraInfo.fromJson(prefs.getString("key_camera_info", ""));
        } catch (JSONException e) {

        }
        return cameraInfo;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        SharedPreferences.Editor editor = prefs.edit();
        try {
            // Null is stored as an empty string rather than by removing the key.
            if (cameraInfo == null) {
                editor.putString("key_camera_info", "");
            }else {
                editor.putString("key_camera_info", cameraInfo.toJson().toString());
            }
        } catch (JSONException e) {
            // When toJson throws, no value is put, but the commit below still runs, so the
            // previously stored camera info stays.
            e.printStackTrace();
        }
        editor.commit();
    }

    public int getDeclination() {
        return prefs.getInt("KEY_DECLINATION", 0);
    }

    public void setDeclination(int mode) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("KEY_DECLINATION", mode);
        editor.commit();
    }

    public void setMusicCollection(List<MusicManagerInfo> collectionList) {
        SharedPreferences.Editor editor = prefs.edit();
        // The whole list is serialized to one JSON string, and each call replaces the previous
        // collection.
        editor.putString("key_music_collection", new Gson().toJson(collectionList));
        editor.commit();
    }
    public List<MusicManagerInfo> getMusicCollection() {
        ArrayList<MusicManagerInfo> collectionList = new ArrayList<>();
        String json = prefs.getString("key_music_collection", null);
        // An absent key yields a new empty list rather than null.
        if (json == null) {
            return collectionList;
        }
        // The token subclass carries ArrayList<MusicManagerInfo>, so Gson builds typed elements
        // instead of generic maps.
        collectionList = new Gson().fromJson(json, new MusicCollectionToken(this).getType());
        return collectionList;
    }
    public void setMp4List(ArrayList<GalleryInfo> list) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("key_mediacodec_mp4_list", new Gson().toJson(list));
        editor.commit();
    }
    public ArrayList<GalleryInfo> getMp4List() {
        ArrayList<GalleryInfo> mp4List = new ArrayList<>();
        String json = prefs.getString("key_mediacodec_mp4_list", null);
        if (json == null) {
            return mp4List;
        }
        // Parsing uses the same pattern as the music collection, with the token fixing the element
        // type to GalleryInfo.
        mp4List = new Gson().fromJson(json, new GalleryListToken(this).getType());
        return mp4List;
    }

    public int getVideoStatus() {
        return prefs.getInt("KEY_VIDEOSTATUS", 0);
    }

    public void setVideoStatus(int status) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("KEY_VIDEOSTATUS", status);
        editor.commit();
    }

}
