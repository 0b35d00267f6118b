/*
 * Wraps an OkHttp ResponseBody and passes its type and length through unchanged. Reads are routed
 * through a ProgressSource built with this body, which can reach the listener field.
 */
package com.hy.app.hyclient;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    ResponseBody body;
    DownloadListener listener;
    private BufferedSource bufferedSource;
    public ProgressResponseBody(ResponseBody body, DownloadListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so repeated source() calls share one buffer and one
        // ProgressSource over the body's stream.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(body.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ProgressSource(this,source);
    }

}
