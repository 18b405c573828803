package com.t3.lib.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * Temporary files and deletion.
 */
public class FileUtil {

    public enum FileType {
        AUDIO(".amr");

        private final String suffix;

        FileType(String suffix) {
            this.suffix = suffix;
        }
    }

    /**
     * A new empty file of the type in the temporary folder (the app's cache folder on a device),
     * or null when it cannot be made.
     */
    public static File getTempFile(FileType type) {
        try {
            return File.createTempFile(type.name().toLowerCase(), type.suffix);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Deletes the file at path; false when there is none or it cannot be deleted. */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
