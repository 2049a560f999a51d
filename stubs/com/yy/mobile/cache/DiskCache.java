// Stand-in for the host app's disk cache: string values kept as files in one folder, one file per
// key, with a size limit in bytes for a value.
package com.yy.mobile.cache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class DiskCache {
    private final File dir;
    private final long maxSize;

    private DiskCache(File dir, long maxSize) {
        this.dir = dir;
        this.maxSize = maxSize;
    }

    /** Opens the cache in a folder; null when there is no folder to use. */
    public static DiskCache open(File dir, long maxSize) {
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        return new DiskCache(dir, maxSize);
    }

    private File fileOf(String key) {
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    public String getString(String key) throws IOException {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public boolean putString(String key, String value) {
        if (value == null) {
            return remove(key);
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        if (maxSize > 0 && bytes.length > maxSize) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(fileOf(key))) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean remove(String key) {
        File file = fileOf(key);
        return !file.exists() || file.delete();
    }
}
