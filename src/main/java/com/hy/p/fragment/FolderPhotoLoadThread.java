/*
 * Background thread that saves one item through ImageSaveHelper. It passes along the handler and
 * message code so that progress and results go back to that handler as messages.
 */
package com.hy.p.fragment;

import android.os.Handler;

import com.hy.p.stream.ImageSaveHelper;

import java.io.IOException;

class FolderPhotoLoadThread extends Thread {
    final FolderPhotoFragment f;
    /**
     * type, path, name and dir go to ImageSaveHelper.save unchanged.
     */
    final int type;
    final String path;
    final String name;
    final String dir;
    final Handler handler;
    final int what;

    FolderPhotoLoadThread(FolderPhotoFragment f, int type, String path, String name, String dir, Handler handler, int what) {
        this.f = f;
        this.type = type;
        this.path = path;
        this.name = name;
        this.dir = dir;
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void run() {
        // The thread was built with no Runnable target, so this super call does nothing.
        super.run();
        // On an IOException the handler gets message what with -1 in arg1: the save failed.
        try {
            ImageSaveHelper.getInstance(f.getContext()).save(type, path, name, dir, handler, what);
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendMessage(handler.obtainMessage(what, -1, 0));
        }
    }
}
