package com.hy.p.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.hy.p.device.MusicStyle;
import com.hy.p.model.AACInfo;
import com.hy.p.model.MusicManagerInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's folders: local copies of the device's card files and the folders files are saved to
 * (type 0 video, 1 photo); the local music, AAC files in a folder a style (music/STYLE, the
 * tracks downloaded from the online list in music/Online).
 */
public class AacInfoProvider {
    private static AacInfoProvider instance;
    private static File root = new File(Environment.getExternalStorageDirectory(), "HY");

    /** A null context keeps the folders of the last context given. */
    public static synchronized AacInfoProvider getInstance(Context context) {
        if (instance == null) {
            instance = new AacInfoProvider();
        }
        if (context != null) {
            root = context.getExternalFilesDir(null);
        }
        return instance;
    }

    public static String getLocalDir(int type) {
        return dir(new File(root, type == 0 ? "video" : "photo"));
    }

    public static String getSaveDir(int type) {
        return dir(new File(Environment.getExternalStoragePublicDirectory(
                type == 0 ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES), "HY"));
    }

    public static boolean deleteFile(File file) {
        return FileUtils.delete(file);
    }

    /** The folder of the local music of a style (a MusicStyle ordinal). */
    public static String getMusicDir(int style) {
        return dir(new File(root, "music/" + MusicStyle.values()[style]));
    }

    /** Where a track of the online list is kept: the Online folder, under its file's name. */
    public static String getMusicPath(String url) {
        return getMusicDir(MusicStyle.Online.ordinal()) + "/" + url.substring(url.lastIndexOf('/') + 1);
    }

    /** The local tracks, style by style, with the downloaded online ones when withOnline. */
    public List<MusicManagerInfo> getAacList(boolean withOnline) {
        List<MusicManagerInfo> list = new ArrayList<>();
        for (AACInfo info : scanMusic(withOnline)) {
            list.add(new MusicManagerInfo(info));
        }
        return list;
    }

    /** getAacList's tracks for the music-video maker. */
    public List<com.hy.p.musicvideo.MusicManagerInfo> loadMusicInfos(boolean withOnline) {
        List<com.hy.p.musicvideo.MusicManagerInfo> list = new ArrayList<>();
        for (AACInfo info : scanMusic(withOnline)) {
            list.add(new com.hy.p.musicvideo.MusicManagerInfo(info));
        }
        return list;
    }

    private static List<AACInfo> scanMusic(boolean withOnline) {
        List<AACInfo> list = new ArrayList<>();
        for (MusicStyle style : MusicStyle.values()) {
            File[] files = new File(root, "music/" + style).listFiles((dir, name) -> name.endsWith(".aac"));
            if (files == null || (style == MusicStyle.Online && !withOnline)) {
                continue;
            }
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName();
                AACInfo info = new AACInfo(list.size(), file.getPath(), seconds(file), name.substring(0, name.length() - 4), name);
                info.setAacType(style.ordinal());
                list.add(info);
            }
        }
        return list;
    }

    private static int seconds(File file) {
        return (int) Math.max(durationMs(file.getPath()), 0) / 1000;
    }

    /** A media file's length in ms (0 when the file does not say), -1 when it is no playable file. */
    public static long durationMs(String path) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    private static String dir(File dir) {
        dir.mkdirs();
        return dir.getPath();
    }
}
