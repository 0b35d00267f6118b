/*
 * Wraps a stream and counts the bytes read through either read method. It reports to a listener
 * each time more than 10240 bytes have passed since the last report. close shuts the wrapped
 * stream on the first call.
 */
package com.hy.p.stream;

import com.hy.p.model.TransferProgress;

import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends InputStream {

    public CountingInputStream(InputStream inputStream,  UploadProgressListener listener, TransferProgress progress) {
        source = inputStream;
        totalBytes = 0;
        reportedBytes = 0;
        this.listener = listener;
        this.progress = progress;
        this.closed = false;
    }

    @Override
    public int read() throws IOException {
        int b = source.read();
        // End of stream (-1) is passed on as a negative count, which countBytes ignores, so only
        // real bytes are added.
        countBytes(b < 0 ? b : 1);
        return b;
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        return countBytes(source.read(buf, off, len));
    }

    @Override
    public void close() throws IOException {
        super.close();
        // A second close throws instead of closing the wrapped stream again.
        if (closed) {
            throw new IOException("already closed");
        }
        this.closed = true;
        source.close();
    }

    private int countBytes(int read) {
        if (read > 0) {
            totalBytes += read;
        }
        reportedBytes = reportProgress(totalBytes, reportedBytes);
        return read;
    }

    private long reportProgress(long total, long reported) {
        long result = reported;
        // Example: reads totalling 10241 bytes with nothing reported yet fire one report and set
        // reported to 10241, while exactly 10240 fires nothing. listener must be non-null here;
        // progress may be null.
        if (total - reported > 1024 * 10) { //no more than report every 10kb
            result = total;
            if (progress != null) progress.setProgress(total);
            listener.onUploadProgress(5, progress);
        }
        return result;
    }

    private InputStream source;
    private long totalBytes;
    private long reportedBytes;
    private TransferProgress progress;
    private UploadProgressListener listener;
    private boolean closed;

}
