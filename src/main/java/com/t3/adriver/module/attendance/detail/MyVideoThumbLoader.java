/*
 * Decodes video frames off the main thread and keeps bitmaps in an in-memory LRU cache keyed by
 * path. loadThumb shows a cached bitmap at once, or starts a MyBobAsyncTask that decodes through
 * BitmapUtil in the background. On the main thread the task sets the result only if the view's tag
 * still equals the path it was started for. cacheBitmap and getCachedBitmap give direct access to
 * the same cache.
 */
package com.t3.adriver.module.attendance.detail;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.ImageView;

import com.t3.adriver.module.attendance.compensation.BitmapUtil;

public class MyVideoThumbLoader {
    private ImageView imageView;
    private String path;
    private LruCache<String, Bitmap> bitmapCache;

    @SuppressLint("NewApi")
    public MyVideoThumbLoader() {
        // Budget is a quarter of the VM heap limit in bytes: a 256 MB limit gives a 64 MB cache.
        // sizeOf counts each bitmap's byte count, so entries are evicted by total bytes and not by
        // entry count.
        long maxMemory = Runtime.getRuntime().maxMemory();
        int maxSize = (int) (maxMemory / 4);
        bitmapCache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return sizeOfBitmap(key, bitmap);
            }


            protected int sizeOfBitmap(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
    }

    /**
     * Keeps the first bitmap stored under a key; later puts for the same key are ignored. The
     * lookup also marks that key as recently used.
     */
    public void cacheBitmap(String key, Bitmap bitmap) {
        if (getCachedBitmap(key) == null) {
            bitmapCache.put(key, bitmap);
        }
    }

    public Bitmap getCachedBitmap(String key) {
        return bitmapCache.get(key);
    }

    public void loadThumb(String path, ImageView imageView, boolean fullSize) {
        if (getCachedBitmap(path) == null) {
            // Each uncached call starts a new task, so binding the same path twice before the
            // first decode finishes decodes it twice.
            new MyBobAsyncTask(imageView, path, fullSize).execute(path);
        } else {
            imageView.setImageBitmap(getCachedBitmap(path));
        }
    }

    class MyBobAsyncTask extends AsyncTask<String, Void, Bitmap> {
        private final boolean fullSize;
        private ImageView imageView;
        private String path;

        public MyBobAsyncTask(ImageView imageView, String path, boolean fullSize) {
            this.imageView = imageView;
            this.path = path;
            this.fullSize = fullSize;
        }

        @Override protected Bitmap doInBackground(String... params) {
            return decodeThumb(params);
        }

        protected Bitmap decodeThumb(String... params) {
            String path = params[0];
            // With fullSize set, the frame comes from BitmapUtil.extractFrame; otherwise it comes
            // from createVideoThumbnail with the fixed arguments shown.
            return fullSize? BitmapUtil.extractFrame(path): BitmapUtil.createVideoThumbnail(path, 3, 100, 100);
        }

        @Override protected void onPostExecute(Bitmap bitmap) {
            showBitmap(bitmap);
        }

        /**
         * Runs on the main thread after decoding. The view must carry a non-null tag, because
         * getTag() is dereferenced directly.
         */
        protected void showBitmap(Bitmap bitmap) {
            // Only show the result if the view still belongs to this path
            if (imageView.getTag().equals(path)) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
