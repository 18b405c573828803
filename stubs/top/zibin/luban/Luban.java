/*
 * Stand-in for Luban (top.zibin:Luban), not served by any registry: only the members this project
 * calls. get(path) compresses the image at path into a new JPEG file in the app's cache
 * ("luban_disk_cache"): it is decoded with a power-of-two sample size that brings its longer side
 * to at most 1664 px, turned upright from its EXIF orientation and written at quality 60. An image no larger than ignoreBy (KB) comes back as the original file.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {

    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private int leastCompressSize = 100;

        Builder(Context context) {
            this.context = context;
        }

        /** The image to compress (get(path) names it again). */
        public Builder load(String path) {
            return this;
        }

        /** Images of at most this many KB are not compressed. */
        public Builder ignoreBy(int size) {
            this.leastCompressSize = size;
            return this;
        }

        /** Compresses the image at path; the result file (or the original if small enough). */
        public File get(String path) throws IOException {
            File source = new File(path);
            if (!source.isFile()) {
                throw new IOException("no image at " + path);
            }
            if (source.length() <= (long) leastCompressSize << 10) {
                return source;
            }
            return compress(source);
        }

        private File compress(File source) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + source);
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = computeSize(options.outWidth, options.outHeight);
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + source);
            }
            int degree = readDegree(source.getAbsolutePath());
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (rotated != bitmap) {
                    bitmap.recycle();
                    bitmap = rotated;
                }
            }
            File target = cacheFile();
            try (OutputStream out = new FileOutputStream(target)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out)) {
                    throw new IOException("cannot write " + target);
                }
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        /** The smallest power-of-two sample size that brings the longer side to at most 1664 px. */
        private static int computeSize(int width, int height) {
            int longSide = Math.max(width, height);
            int sample = 1;
            while (longSide / sample > 1664) {
                sample *= 2;
            }
            return sample;
        }

        private static int readDegree(String path) {
            try {
                int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }

        private File cacheFile() throws IOException {
            File base = context.getExternalCacheDir();
            if (base == null) {
                base = context.getCacheDir();
            }
            File dir = new File(base, DEFAULT_DISK_CACHE_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            return new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
        }
    }
}
