package com.hy.app.hyclient;

import java.io.InputStream;

import rx.functions.Action1;

/**
 * Step of the download chain that saves the stream. It runs on the computation scheduler.
 */
class SaveStreamAction implements Action1<Object> {
    final Downloader owner;
    final String savePath;

    SaveStreamAction(Downloader owner, String savePath) {
        this.owner = owner;
        this.savePath = savePath;
    }

    @Override
    public void call(Object response) {
        // The value must be the InputStream produced by ResponseToStream earlier in the chain. Any
        // other type throws ClassCastException.
        owner.saveToFile((InputStream) response, savePath);

    }
}
