/*
 * Stores objects in files and reads them back in two formats. saveObject and loadObject use Java
 * serialization, and the private saveJson and loadJson use Gson JSON text. The readers return null
 * on failure instead of throwing.
 */
package com.welvilio.agent.android.business.util;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class FileSerializer {
    /**
     * The object and everything it refers to must be Serializable. Any failure, including a file
     * that cannot be opened, reaches the caller as an exception.
     */
    public static void saveObject(Object o, File file) throws Exception {
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
        objectOutputStream.writeObject(o);
        objectOutputStream.close();
    }

    /**
     * Catches Throwable, so a missing file, a corrupt stream or an unknown class all give null.
     * The caller casts the result to the type it expects.
     */
    public static Object loadObject(File file) {
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(new FileInputStream(file));
            Object o = objectInputStream.readObject();
            objectInputStream.close();
            return o;
        }
        catch (Throwable t) {
            return null;
        }
    }

    private static void saveJson(final File file, final Object o) {
        // The JSON text is built before the file is opened. An IOException while writing is caught
        // and not passed on.
        final String b = new Gson().toJson(o);
        try {
            final FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(b.getBytes());
            fileOutputStream.close();
        }
        catch (IOException ex) {}
    }

    private static Object loadJson(final File file, final Class clazz) {
        try {
            final FileInputStream fileInputStream = new FileInputStream(file);
            final StringBuilder sb = new StringBuilder();
            // The file is read in 1024-byte chunks, and each chunk is decoded and appended. The
            // loop ends when read returns -1, and any failure returns null.
            final byte[] array = new byte[1024];
            while (true) {
                final int read = fileInputStream.read(array);
                if (read == -1) {
                    break;
                }
                sb.append(new String(array, 0, read));
            }
            fileInputStream.close();
            return new Gson().fromJson(sb.toString(), clazz);
        }
        catch (Throwable t) {
            return null;
        }
    }
}
