// Stand-in for the host's log packer: zips the files of the app's log folder (<cache>/logs; empty zip when there are
// none) into <cache>/feedback_logs_<time>.zip and tells the listener.
package com.yy.mobile.util.log;

import com.yy.mobile.config.BasicConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogCompressor {
    private static final LogCompressor INSTANCE = new LogCompressor();
    private LogCompressListener listener;

    public static LogCompressor getInstance() {
        return INSTANCE;
    }

    public void setCompressListener(LogCompressListener listener) {
        this.listener = listener;
    }

    public void compressLogs(long time, int type, long uid, String extra) {
        File cache = BasicConfig.getInstance().getAppContext().getCacheDir();
        File pack = new File(cache, "feedback_logs_" + time + ".zip");
        File[] logs = new File(cache, "logs").listFiles();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack))) {
            if (logs != null) {
                for (File log : logs) {
                    if (log.isFile()) {
                        zip.putNextEntry(new ZipEntry(log.getName()));
                        zip.write(Files.readAllBytes(log.toPath()));
                        zip.closeEntry();
                    }
                }
            }
        } catch (IOException e) {
            android.util.Log.w("LogCompressor", "compress failed", e);
            if (listener != null) {
                listener.onCompressError(-1);
            }
            return;
        }
        if (listener != null) {
            listener.onCompressFinished(pack.getAbsolutePath());
        }
    }
}
