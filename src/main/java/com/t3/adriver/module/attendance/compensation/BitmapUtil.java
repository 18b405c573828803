package com.t3.adriver.module.attendance.compensation;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import java.io.File;

/**
 * 文件大小与视频帧的工具
 */
public class BitmapUtil {

    public static final int SIZE_TYPE_B = 1;
    public static final int SIZE_TYPE_KB = 2;
    public static final int SIZE_TYPE_MB = 3;
    public static final int SIZE_TYPE_GB = 4;

    /**
     * The size of the file at path in the unit given by sizeType (1 B, 2 KB, 3 MB, 4 GB); 0 when
     * there is no such file.
     */
    public static double getFileSize(String path, int sizeType) {
        File file = new File(path);
        if (!file.isFile()) {
            return 0;
        }
        double size = file.length();
        switch (sizeType) {
            case SIZE_TYPE_KB:
                return size / 1024;
            case SIZE_TYPE_MB:
                return size / 1048576;
            case SIZE_TYPE_GB:
                return size / 1073741824;
            default:
                return size;
        }
    }

    /**
     * The first frame of the video at path, full size; null when it cannot be read.
     */
    public static Bitmap extractFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A thumbnail of the video at path of the given kind (MediaStore.Video.Thumbnails), scaled to
     * width x height.
     */
    public static Bitmap createVideoThumbnail(String path, int kind, int width, int height) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
        if (bitmap == null) {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
