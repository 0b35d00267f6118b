/*
 * Turns image data into Bitmaps. decryptBitmap reads a raw resource in 1024-byte chunks, swaps
 * fixed byte pairs in selected chunks, and decodes the reassembled bytes. decodeFile decodes a
 * file path as is. Both return null when the data cannot be read or decoded.
 */
package com.hy.p.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 解密bitmap
 */
public class BitmapDecoder {
    public static  Bitmap decryptBitmap(Context context, int resId) {
        Bitmap bitmap = null;
        try {
            long start = System.currentTimeMillis();
            InputStream is = context.getResources().openRawResource(resId);
            // The whole resource must fit in these 10 MiB; a larger one makes the arraycopy below
            // throw, which the IOException handler does not catch.
            byte decryptBB[] = new byte[1024 * 1024 * 10];  //如果图片过大，需要加大缓冲区
            byte readB[] = new byte[1024];
            int i = 0, read = 0;
            // x is the chunk-size threshold and y its step. Assuming every read fills 1024 bytes,
            // x runs 100, 200, 290, 370, ... 990 across the first 15 chunks, with y dropping by 10
            // and resetting to 100 when it reaches 0. x then becomes 1050, so no later full chunk
            // qualifies.
            int x = 100, y = 100;
            while ((read = is.read(readB)) != -1) {
                // 满足条件的数据块需要交换固定位置的字节
                if (read > x) {
                    x += y;
                    y = y - 10;
                    if (0 == y)
                        y = 100;
                    // Swaps positions 25 and 48, 32 and 49, and 85 and 44. Each swap undoes
                    // itself, and x is at least 100, so every index lies inside the bytes just
                    // read.
                    byte s = readB[25];
                    readB[25] = readB[48];
                    readB[48] = s;
                    s = readB[32];
                    readB[32] = readB[49];
                    readB[49] = s;
                    s = readB[85];
                    readB[85] = readB[44];
                    readB[44] = s;
                }
                System.arraycopy(readB, 0, decryptBB, i, read);
                i += read;
            }
            Log.i("decrypt:", "decrypt:" + (System.currentTimeMillis() - start));
            start = System.currentTimeMillis();
            bitmap = BitmapFactory.decodeByteArray(decryptBB, 0, i);
            Log.i("decrypt:", " decodeByteArray:" + (System.currentTimeMillis() - start));
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("decrypt:", "decrypt:" + e.toString());
        }
        return bitmap;
    }

    /**
     * 直接加载文件中的资源
     *
     * @param path 文件名
     * @return bitmap处理类
     */
    public static Bitmap decodeFile(String path) {
        // Returns null when the file cannot be opened, and decodeStream gives null when the
        // content is not a decodable image.
        File file = new File(path);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeStream(fis);
        try {
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
