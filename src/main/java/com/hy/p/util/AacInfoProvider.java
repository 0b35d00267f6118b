package com.hy.p.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's folders: local copies of the device's card files and the folders files are saved to
 * (type 0 video, 1 photo).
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

    private static String dir(File dir) {
        dir.mkdirs();
        return dir.getPath();
    }
}
