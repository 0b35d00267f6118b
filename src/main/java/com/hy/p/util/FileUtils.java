package com.hy.p.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /** Deletes a file, or a folder with all it holds. */
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** Writes len bytes of data from off to the file at path, after its content when append is set. */
    public static boolean writeBytes(byte[] data, int off, int len, String path, boolean append) {
        try (FileOutputStream out = new FileOutputStream(path, append)) {
            out.write(data, off, len);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
