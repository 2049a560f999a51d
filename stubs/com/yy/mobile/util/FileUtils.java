// Stand-in for the host's file helper: existence, whole-file read, write and delete of a file in
// a folder.
package com.yy.mobile.util;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

public class FileUtils {
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static byte[] readBytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean writeBytes(String dir, String name, byte[] bytes) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(bytes);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean delete(String dir, String name) {
        return new File(dir, name).delete();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
