package com.hy.app.hyclient;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Counts the bytes read from the body and reports the share read, in percent, to the body's
 * listener. A body of unknown length reports nothing.
 */
class ProgressSource extends ForwardingSource {
    private final ProgressResponseBody body;
    private long read;

    ProgressSource(ProgressResponseBody body, Source source) {
        super(source);
        this.body = body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long count = super.read(sink, byteCount);
        read += count == -1 ? 0 : count;
        if (body.contentLength() > 0) {
            body.listener.onProgress((int) (read * 100 / body.contentLength()));
        }
        return count;
    }
}
