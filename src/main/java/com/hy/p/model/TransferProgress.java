package com.hy.p.model;

/**
 * Progress of one transfer: the bytes moved so far out of the total.
 */
public class TransferProgress {
    private final long total;
    private long progress;

    public TransferProgress(long total) {
        this.total = total;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getProgress() {
        return progress;
    }

    public long getTotal() {
        return total;
    }
}
