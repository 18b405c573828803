package com.briletia.car.driver.bdttslib.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The offline TTS model files for one voice: they ship in assets and are copied once into the
 * app's files folder, because the engine reads them by path.
 */
public class OfflineResource {

    private static final String TEXT_MODEL = "bd_etts_text.dat";

    private final String textFilename;
    private final String modelFilename;

    /**
     * voiceType is "F" (female), "M" (male), "X" or "Y"; any other value reads as "F". Throws
     * IOException when a model file is not in assets or cannot be copied.
     */
    public OfflineResource(Context context, String voiceType) throws IOException {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        File dir = appContext.getFilesDir();
        AssetManager assets = appContext.getAssets();
        textFilename = copyFromAssets(assets, TEXT_MODEL, dir);
        modelFilename = copyFromAssets(assets, speechModelName(voiceType), dir);
    }

    private static String speechModelName(String voiceType) {
        String type = "F";
        if ("M".equals(voiceType) || "X".equals(voiceType) || "Y".equals(voiceType)) {
            type = voiceType;
        }
        return "bd_etts_speech_" + type.toLowerCase() + ".dat";
    }

    private static String copyFromAssets(AssetManager assets, String name, File dir) throws IOException {
        File out = new File(dir, name);
        if (!out.exists() || out.length() == 0) {
            File tmp = new File(dir, name + ".tmp");
            try (InputStream in = assets.open(name); OutputStream os = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            }
            if (!tmp.renameTo(out)) {
                throw new IOException("Cannot rename " + tmp + " to " + out);
            }
        }
        return out.getAbsolutePath();
    }

    public String getTextFilename() {
        return textFilename;
    }

    public String getModelFilename() {
        return modelFilename;
    }
}
