/*
 * Copies files to and from the device's storage card over FTP. Each transfer opens a fresh
 * anonymous, passive-mode, binary connection and disconnects it in a finally block. upload streams
 * a local file through CountingInputStream so that the listener hears progress while bytes go.
 * save copies either a card file or a local file to a local destination and reports whole
 * percentages to a Handler. Both methods block until the transfer ends and throw IOException on
 * failure.
 */
package com.hy.p.stream;

import android.content.Context;
import android.os.Handler;

import com.hy.p.model.TransferProgress;
import com.hy.p.tcp.TcpManager;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Moves files between the app and the device's card over FTP, at the device's address
 * (TcpManager.host); card files are named by their GalleryInfo.ftpPath.
 */
public class ImageSaveHelper {
    private static ImageSaveHelper instance;

    /**
     * Creates one shared instance lazily; it keeps no per-transfer state, since every method opens
     * its own connection.
     */
    public static synchronized ImageSaveHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ImageSaveHelper();
        }
        return instance;
    }

    private FTPClient open() throws IOException {
        FTPClient ftp = new FTPClient();
        ftp.connect(TcpManager.host(), TcpManager.port(true));
        // On a rejected login the connection is dropped before throwing, so a caller never
        // receives a connected but unauthenticated client.
        if (!ftp.login("anonymous", "app")) {
            ftp.disconnect();
            throw new IOException("FTP login: " + ftp.getReplyString());
        }
        // Passive mode lets the client open the data connections, and binary type keeps media
        // bytes unchanged; both are set before any transfer.
        ftp.enterLocalPassiveMode();
        ftp.setFileType(FTP.BINARY_FILE_TYPE);
        return ftp;
    }

    private static void close(FTPClient ftp) throws IOException {
        if (ftp.isConnected()) {
            ftp.disconnect();
        }
    }

    /** Sends file to dir + target on the device; the listener hears 5 while bytes go, then 100 or -1. */
    public void upload(String target, String dir, File file, UploadProgressListener listener) throws IOException {
        FTPClient ftp = open();
        TransferProgress progress = new TransferProgress(file.length());
        try (InputStream source = new FileInputStream(file);
             InputStream in = new CountingInputStream(source, listener, progress)) {
            // The result of makeDirectory is not checked, so a directory that already exists does
            // not stop the upload.
            ftp.makeDirectory(dir);
            boolean stored = ftp.storeFile(dir + target, in);
            if (stored) {
                // Progress is set to the full length only on success, so the final callback
                // carries either a complete TransferProgress with 100 or the last counted bytes
                // with -1.
                progress.setProgress(file.length());
            }
            listener.onUploadProgress(stored ? 100 : -1, progress);
        } finally {
            close(ftp);
        }
    }

    /**
     * Copies the card file path (type 0; any other type: the local file path) to dir/name. The
     * handler gets message what with the percent done in arg1, and at 100 the saved File as obj.
     */
    public void save(int type, String path, String name, String dir, Handler handler, int what) throws IOException {
        File file = new File(dir, name);
        // Creates dir if needed so that FileOutputStream can open the destination.
        file.getParentFile().mkdirs();
        FTPClient ftp = type == 0 ? open() : null;
        try {
            FTPFile remote = ftp != null ? ftp.mlistFile(path) : null;
            // A missing card file (mlistFile returns null) gives size -1, which the check below
            // turns into FileNotFoundException. A missing local file reads as length 0, and
            // FileInputStream then throws.
            long size = ftp != null ? (remote != null ? remote.getSize() : -1) : new File(path).length();
            InputStream in = ftp != null ? ftp.retrieveFileStream(path) : new FileInputStream(path);
            if (in == null || size < 0) {
                throw new FileNotFoundException(path);
            }
            try (InputStream source = in; OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int percent = -1;
                for (int n; (n = source.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    // For example, 8192 of 20000 bytes gives 40, and a zero-size file stays at 0.
                    int now = size > 0 ? (int) (done * 100 / size) : 0;
                    // Only changed values below 100 are sent, so each percent goes out at most
                    // once and 100 is left for the final message that carries the File.
                    if (now != percent && now < 100) {
                        percent = now;
                        handler.sendMessage(handler.obtainMessage(what, now, 0));
                    }
                }
            }
            // retrieveFileStream leaves the FTP command open. completePendingCommand reads the
            // server's closing reply and must follow the stream's close, which the
            // try-with-resources above has already done.
            if (ftp != null && !ftp.completePendingCommand()) {
                throw new IOException("FTP transfer: " + ftp.getReplyString());
            }
            handler.sendMessage(handler.obtainMessage(what, 100, 0, file));
        } finally {
            if (ftp != null) {
                close(ftp);
            }
        }
    }
}
