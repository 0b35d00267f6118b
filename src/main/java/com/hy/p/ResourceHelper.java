/*
 * Copies each asset under the model folder into a same-named file under the app's files folder,
 * skipping any file whose length already matches. The outcome goes to ResourcesCallback on the
 * calling thread, after the whole loop has run.
 */
package com.hy.p;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the person-detection model files from the assets' "model" folder to the app's files
 * folder, where the native library reads them. Result: 0 all in place, 1 some copied now, -1 failed.
 */
public class ResourceHelper {
    static final String DIR = "model";

    public interface ResourcesCallback {
        void onResourcesReady(int result);
    }

    public String resolvePath(Context context, String name) {
        return new File(new File(context.getFilesDir(), DIR), name).getAbsolutePath();
    }

    public void check(Context context, ResourcesCallback callback) {
        int result = 0;
        try {
            String[] names = context.getAssets().list(DIR);
            // An empty or missing folder counts as a failure, so the callback gets -1 rather than
            // 0.
            if (names == null || names.length == 0) throw new IOException("no " + DIR + " assets");
            for (String name : names) {
                File file = new File(resolvePath(context, name));
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                try (InputStream in = context.getAssets().open(DIR + "/" + name)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) data.write(buf, 0, n);
                }
                // Only the length is compared: a missing file has length 0 and is copied, while an
                // existing file of the same size is left as it is.
                if (file.length() == data.size()) continue;
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    data.writeTo(out);
                }
                result = 1;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failure part way through sets -1 even after some files were copied, replacing any
            // earlier 1.
            result = -1;
        }
        callback.onResourcesReady(result);
    }
}
