package com.hy.p.stream;

import com.hy.p.model.TransferProgress;

/**
 * Hears an upload: result 5 while bytes go (progress tells how many), 100 when the file is on the
 * device, -1 when it failed.
 */
public interface UploadProgressListener {
    void onUploadProgress(int result, TransferProgress progress);
}
