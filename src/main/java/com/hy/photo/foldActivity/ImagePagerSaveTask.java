/*
 * Runnable that saves the file at ftpPath under fileName into the app's save directory with
 * ImageSaveHelper, then registers it with the media scanner. Photos go to save dir 1 and are
 * scanned with scanFile. Videos go to save dir 0 and are scanned by intent. The activity's handler
 * receives message 2 whether the save finishes or throws.
 */
package com.hy.photo.foldActivity;

import com.hy.p.stream.ImageSaveHelper;
import com.hy.p.util.AacInfoProvider;
import com.hy.p.util.MediaScanner;

class ImagePagerSaveTask implements Runnable {
    final ImagePagerActivity activity;

    final String ftpPath;

    final boolean isPhoto;

    final String fileName;

    ImagePagerSaveTask(ImagePagerActivity activity, boolean isPhoto, String ftpPath, String fileName) {
        this.activity=activity;
        this.isPhoto=isPhoto;
        this.ftpPath=ftpPath;
        this.fileName=fileName;
    }

    @Override
    public void run() {
        ImageSaveHelper helper = ImageSaveHelper.getInstance(activity);
        try {
            if (isPhoto) {
                AacInfoProvider.getInstance(activity);
                String filePath = AacInfoProvider.getSaveDir(1);
                // Both branches pass the same 0 and 3 to save; only the directory and scan method
                // differ.
                helper.save(0, ftpPath, fileName, filePath,
                        activity.handler, 3);
                MediaScanner.scanFile(
                        activity.getApplicationContext(),
                        filePath + '/' + fileName);
            } else {
                AacInfoProvider.getInstance(activity);
                String filePath = AacInfoProvider.getSaveDir(0);
                helper.save(0, ftpPath, fileName, filePath,
                        activity.handler, 3);
                MediaScanner.scanFileByIntent(
                        activity.getApplicationContext(),
                        filePath + '/' + fileName);
            }

            activity.handler.sendEmptyMessage(2);
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(2);
        }
    }
}
