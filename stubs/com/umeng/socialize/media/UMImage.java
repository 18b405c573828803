// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves:
// an image from a bitmap, a URL or path, a file or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle {
        SCALE, QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private final Object source;

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    public UMImage(Context context, String url) {
        this.source = url;
        this.url = url;
    }

    public UMImage(Context context, File file) {
        this.source = file;
        this.url = file == null ? null : file.getAbsolutePath();
    }

    public UMImage(Context context, int resId) {
        this.source = resId;
    }
}
