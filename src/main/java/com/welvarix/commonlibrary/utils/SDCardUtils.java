package com.welvarix.commonlibrary.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Small files in folders of the shared external storage.
 */
public final class SDCardUtils {

    private SDCardUtils() {
    }

    private static File file(String dir, String name) {
        return new File(new File(Environment.getExternalStorageDirectory(), dir), name);
    }

    public static boolean isFileExists(String dir, String name) {
        return file(dir, name).isFile();
    }

    /** The file's bytes, or null when it is missing or unreadable. */
    public static byte[] readFileBytes(String dir, String name) {
        File f = file(dir, name);
        if (!f.isFile()) {
            return null;
        }
        try {
            return Files.readAllBytes(f.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes {@code content} as UTF-8, creating the folder; false when it cannot be written. */
    public static boolean writeFile(String dir, String name, String content) {
        File f = file(dir, name);
        File parent = f.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
