/*
 * Rx map step that casts the Retrofit result to ResponseBody and returns its byte stream; any
 * other type fails with a ClassCastException.
 */
package com.hy.app.hyclient;

import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.functions.Func1;

class ResponseToStream implements Func1<Object, Object> {
    final Downloader owner;


    ResponseToStream(Downloader owner) {
        this.owner = owner;
    }

    @Override
    public Object call(Object response) {
        return toStream((ResponseBody) response);
    }

    public InputStream toStream(ResponseBody response) {
        return response.byteStream();
    }
}
