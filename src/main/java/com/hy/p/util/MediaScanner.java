/*
 * Asks the system media scanner to index one existing file by broadcasting
 * ACTION_MEDIA_SCANNER_SCAN_FILE with the file's URI. Both methods silently do nothing on a null
 * context, a null name or a missing file. Only scanFile catches exceptions thrown while sending.
 */
package com.hy.p.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 媒体扫描器
 */
public class MediaScanner {

    /**
     * 扫描指定的文件
     *
     * @param context  上下文
     * @param filename 文件名
     */
    public static void scanFile(Context context, String filename) {
        // Each guard returns quietly, so callers get no sign that nothing was scanned.
        if (context == null) {
            return;
        }

        if (filename == null) {
            return;
        }

        File file = new File(filename);
        if (!file.exists()) {
            return;
        }

        try {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 扫描指定的文件
     *
     * @param context  上下文
     * @param filename 文件名
     */
    public static void scanFileByIntent(Context context, String filename) {
        if (context == null) {
            return;
        }

        if (filename == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        final File file;
        // When the file is missing, the Intent built above is dropped without being broadcast.
        if (new File(filename).exists()) {
            file = new File(filename);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        }
    }

}
