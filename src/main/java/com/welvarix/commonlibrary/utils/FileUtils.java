package com.welvarix.commonlibrary.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File copy and deletion.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Copies {@code from} over {@code to}, creating its folder; false on failure. */
    public static boolean copyFile(File from, File to) {
        File parent = to.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the file at {@code path}; true when it is gone. */
    public static boolean deleteFile(String path) {
        File f = new File(path);
        return !f.exists() || (f.isFile() && f.delete());
    }

    /** Deletes {@code path} and, for a folder, all it holds; true when it is gone. */
    public static boolean deleteRecursively(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return !f.exists() || f.delete();
    }
}
