package com.amap.api.col.mp3decoder;

import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    /** Writes (or appends) the text as UTF-8; a null path writes nothing. */
    public static void writeToFile(String path, String text, boolean append) throws IOException {
        if (path == null || text == null) {
            return;
        }
        FileOutputStream out = new FileOutputStream(path, append);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
