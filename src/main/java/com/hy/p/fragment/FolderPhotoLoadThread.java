package com.hy.p.fragment;

import android.os.Handler;

import com.hy.p.stream.ImageSaveHelper;

import java.io.IOException;

/**
 * Runs ImageSaveHelper.save off the calling thread, passing every constructor argument through
 * unchanged.
 */
class FolderPhotoLoadThread extends Thread {
    final FolderPhotoFragment f;
    final int type;
    final String path;
    final String name;
    final String key;
    final Handler h;
    final int s;

    FolderPhotoLoadThread(FolderPhotoFragment f, int type, String path, String name, String key, Handler h, int s) {
        this.f = f;
        this.type = type;
        this.path = path;
        this.name = name;
        this.key = key;
        this.h = h;
        this.s = s;
    }

    @Override
    public void run() {
        super.run();
        // On an IOException the handler gets message s with -1 in arg1: the save failed.
        try {
            ImageSaveHelper.getInstance(f.getContext()).save(type, path, name, key, h, s);
        } catch (IOException e) {
            e.printStackTrace();
            h.sendMessage(h.obtainMessage(s, -1, 0));
        }
    }
}
