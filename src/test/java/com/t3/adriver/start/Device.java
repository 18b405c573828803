/*
 * Robolectric shadows that give the phone's hardware-backed parts working behaviour on the JVM.
 * Surfaces.layout receives the current window roots and creates, resizes or destroys each shown
 * SurfaceView's surface, calling the holder's callbacks in Android's order. Gpu answers
 * window-surface size queries through Surfaces.size and passes swaps on an encoder's input surface
 * to Media.Codecs. Cameras.tick pushes one preview frame per call to every previewing camera,
 * built once per preview size from the picture set with show. Pages logs scripts sent to each
 * WebView for the host to drain, and the Resetter methods clear the shown-surface, EGL and
 * open-camera registries.
 */
package com.t3.adriver.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The phone's own parts under Robolectric, as the start host's runner installs them: the window
 * manager gives each SurfaceView on screen a surface of its size (and takes it back when the view
 * leaves the screen), the GPU's EGL knows which surface is current on each thread and how large
 * it is, the cameras keep sending preview frames while they preview (a plain grey scene, or a
 * picture the camera is shown), the media parts ({@link Media}), and the WebView keeps the scripts the app sends to its page.
 */
public final class Device {

    /**
     * This array lists every shadow class of this file and of Media, handed over for the runner to
     * install.
     */
    static final Class<?>[] SHADOWS = {Surfaces.class, Videos.class, Gpu.class, Cameras.class, Pages.class,
            Media.Codecs.class, Media.Muxer.class, Media.Extractor.class, Media.Textures.class, Media.Presentation.class};

    private Device() {
    }

    // ------------------------------------------------------------------ surfaces

    /** A SurfaceView whose holder has a real surface while the view is on screen. */
    @Implements(SurfaceView.class)
    public static class Surfaces extends ShadowSurfaceView {
        /**
         * Holds the holders that currently own a live surface, across all SurfaceViews. The list
         * is static so that layout can destroy those whose views left the screen and size can
         * match an EGL window to its holder.
         */
        private static final List<Holder> SHOWN = new ArrayList<>();
        @RealObject
        private SurfaceView view;
        /**
         * The holder is created on the first getHolder and kept, so the same callbacks survive
         * from one layout to the next.
         */
        private Holder holder;

        @Override
        @Implementation
        protected SurfaceHolder getHolder() {
            if (holder == null) holder = new Holder();
            return holder;
        }

        @Resetter
        public static void reset() {
            SHOWN.clear();
        }

        /**
         * As the window manager does after a layout: surfaces for the SurfaceViews shown in these
         * windows (created, then sized), and destroyed for the ones no longer shown.
         */
        static void layout(List<View> windows) {
            // Destroying comes before showing. The iteration runs over a copy because destroy
            // removes entries from SHOWN.
            List<Holder> now = new ArrayList<>();
            for (View root : windows) find(root, now);
            for (Holder h : new ArrayList<>(SHOWN)) {
                if (!now.contains(h)) h.destroy();
            }
            for (Holder h : now) h.show();
        }

        private static void find(View v, List<Holder> into) {
            // A SurfaceView counts only if it is shown and laid out with a non-zero width and
            // height, so a view of zero size gets no surface yet.
            if (v instanceof SurfaceView && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0) {
                into.add((Holder) ((SurfaceView) v).getHolder());
            }
            // Only visible groups are descended into, so hidden subtrees are skipped.
            if (v instanceof android.view.ViewGroup && v.getVisibility() == View.VISIBLE) {
                android.view.ViewGroup g = (android.view.ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), into);
            }
        }

        final class Holder implements SurfaceHolder {
            private final Set<Callback> callbacks = new java.util.LinkedHashSet<>();
            private Surface surface;
            private int width;
            private int height;
            private int fixedWidth;
            private int fixedHeight;
            private int format = PixelFormat.OPAQUE;

            void show() {
                // A fixed size wins over the view's size. For example, setFixedSize(640, 480) in a
                // 1080x1920 view gives a 640x480 surface.
                int w = fixedWidth > 0 ? fixedWidth : view.getWidth();
                int h = fixedHeight > 0 ? fixedHeight : view.getHeight();
                // On the first show, a new surface is registered and gets surfaceCreated, then
                // surfaceChanged with its size. Later shows at the same size return early, and a
                // new size gets only surfaceChanged.
                if (surface == null) {
                    surface = new Surface(new SurfaceTexture(false));
                    SHOWN.add(this);
                    width = w;
                    height = h;
                    // Callbacks are called over a copy, so one may add or remove callbacks while
                    // it is being called.
                    for (Callback c : new ArrayList<>(callbacks)) c.surfaceCreated(this);
                } else if (w == width && h == height) {
                    return;
                }
                width = w;
                height = h;
                for (Callback c : new ArrayList<>(callbacks)) c.surfaceChanged(this, format, w, h);
            }

            /**
             * Called only for holders in SHOWN, which always have a surface. surfaceDestroyed runs
             * while the surface is still valid, before release, and a later show creates a fresh
             * surface and calls surfaceCreated again.
             */
            void destroy() {
                SHOWN.remove(this);
                for (Callback c : new ArrayList<>(callbacks)) c.surfaceDestroyed(this);
                surface.release();
                surface = null;
            }

            @Override
            public void addCallback(Callback callback) {
                callbacks.add(callback);
            }

            @Override
            public void removeCallback(Callback callback) {
                callbacks.remove(callback);
            }

            @Override
            public boolean isCreating() {
                return false;
            }

            @Override
            public void setType(int type) {
            }

            @Override
            public void setFixedSize(int w, int h) {
                // The new size takes effect at the next layout, which then calls surfaceChanged.
                fixedWidth = w;
                fixedHeight = h;
            }

            @Override
            public void setSizeFromLayout() {
                fixedWidth = 0;
                fixedHeight = 0;
            }

            @Override
            public void setFormat(int f) {
                format = f;
            }

            @Override
            public void setKeepScreenOn(boolean screenOn) {
            }

            @Override
            public Canvas lockCanvas() {
                // Drawing goes into a new bitmap of the surface's size, and nothing posted is
                // kept. The result is null while no surface exists.
                return surface == null ? null : new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
            }

            @Override
            public Canvas lockCanvas(Rect dirty) {
                return lockCanvas();
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
            }

            @Override
            public Rect getSurfaceFrame() {
                return new Rect(0, 0, width, height);
            }

            @Override
            public Surface getSurface() {
                return surface;
            }
        }

        /** The size of a surface shown for a SurfaceView, or null for another surface. */
        static int[] size(Object window) {
            // Windows are matched by identity against each shown holder's Surface. Any other
            // object, such as a SurfaceTexture, gives null.
            for (Holder h : SHOWN) {
                if (h.surface == window) return new int[]{h.width, h.height};
            }
            return null;
        }
    }

    /** A VideoView is a SurfaceView with the same surfaces (Robolectric's own VideoView shadow is not one). */
    @Implements(VideoView.class)
    public static class Videos extends Surfaces {
    }

    // ------------------------------------------------------------------ GPU

    /** EGL: the current surface and context per thread, and each surface's size. */
    @Implements(EGL14.class)
    public static class Gpu extends ShadowEGL14 {
        /**
         * These are kept per thread, because in EGL each thread has its own current surface and
         * context.
         */
        private static final ThreadLocal<EGLSurface> DRAW = new ThreadLocal<>();
        private static final ThreadLocal<EGLContext> CONTEXT = new ThreadLocal<>();
        /**
         * Window surfaces map to the object they were created for, and pbuffers map to their
         * requested size.
         */
        private static final Map<EGLSurface, Object> WINDOWS = new HashMap<>();
        private static final Map<EGLSurface, int[]> SIZES = new HashMap<>();
        /**
         * Handle 0 is the no-object handle, so new surfaces count up from above it. Each increment
         * happens inside a synchronized method.
         */
        private static long handles = 100;

        /** The driver's "no display/context/surface", handle 0. */
        @Implementation
        protected static void _nativeClassInit() {
            // Runs when EGL14 initialises and fills its no-object constants with handle 0.
            EGL14.EGL_NO_DISPLAY = handle(EGLDisplay.class, 0);
            EGL14.EGL_NO_CONTEXT = handle(EGLContext.class, 0);
            EGL14.EGL_NO_SURFACE = handle(EGLSurface.class, 0);
        }

        private static <T> T handle(Class<T> type, long id) {
            // The EGL object types have no public constructor, so the long-handle constructor is
            // called by reflection.
            return ReflectionHelpers.callConstructor(type, ReflectionHelpers.ClassParameter.from(long.class, id));
        }

        @Implementation
        protected static synchronized EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config,
                Object window, int[] attributes, int offset) {
            EGLSurface s = handle(EGLSurface.class, ++handles);
            WINDOWS.put(s, window);
            return s;
        }

        @Implementation
        protected static synchronized EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config,
                int[] attributes, int offset) {
            EGLSurface s = handle(EGLSurface.class, ++handles);
            int[] size = new int[2];
            // Reads key/value pairs from offset until EGL_NONE. For example, {EGL_WIDTH, 64,
            // EGL_HEIGHT, 32, EGL_NONE} gives 64x32, and a missing key leaves that side at 0.
            for (int i = offset; i + 1 < attributes.length && attributes[i] != EGL14.EGL_NONE; i += 2) {
                if (attributes[i] == EGL14.EGL_WIDTH) size[0] = attributes[i + 1];
                if (attributes[i] == EGL14.EGL_HEIGHT) size[1] = attributes[i + 1];
            }
            SIZES.put(s, size);
            return s;
        }

        @Implementation
        protected static synchronized boolean eglQuerySurface(EGLDisplay display, EGLSurface surface,
                int attribute, int[] value, int offset) {
            int[] size = SIZES.get(surface);
            // A window surface's size is read from its holder at query time, so a resize shows up.
            // An unknown surface, or one whose holder is gone, reads as 1x1.
            if (size == null && WINDOWS.containsKey(surface)) size = Surfaces.size(WINDOWS.get(surface));
            if (size == null) size = new int[]{1, 1};
            // Any attribute other than width and height reads as 0, and the call still reports
            // success.
            value[offset] = attribute == EGL14.EGL_WIDTH ? size[0] : attribute == EGL14.EGL_HEIGHT ? size[1] : 0;
            return true;
        }

        @Implementation
        protected static boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
            DRAW.set(draw);
            CONTEXT.set(context);
            return true;
        }

        /** A swap on the encoder's input surface gives the encoder the picture, with its time. */
        @Implementation
        protected static boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
            Object window;
            // The lock covers only the map read, and the encoder is called after it is released.
            synchronized (Gpu.class) {
                window = WINDOWS.get(surface);
            }
            // Swaps on surfaces that are not an encoder's input do nothing and still succeed. An
            // encoder gets a frame stamped with the time that Media.Presentation holds for this
            // surface.
            Media.Codecs encoder = window == null ? null : Media.Codecs.encoderOf(window);
            if (encoder != null) encoder.frame(Media.Presentation.time(surface));
            return true;
        }

        @Implementation
        protected static EGLSurface eglGetCurrentSurface(int readDraw) {
            // Before any eglMakeCurrent on this thread, the no-surface constant is returned.
            return DRAW.get() == null ? EGL14.EGL_NO_SURFACE : DRAW.get();
        }

        @Implementation
        protected static EGLContext eglGetCurrentContext() {
            return CONTEXT.get() == null ? EGL14.EGL_NO_CONTEXT : CONTEXT.get();
        }

        @Resetter
        public static synchronized void reset() {
            // Only the maps are cleared, while the handle counter keeps counting across tests.
            WINDOWS.clear();
            SIZES.clear();
        }
    }

    // ------------------------------------------------------------------ cameras

    /** The cameras open, sending a frame at each tick of the host while they preview. */
    @Implements(Camera.class)
    public static class Cameras extends ShadowCamera {
        /**
         * Holds the cameras opened and not yet released, in open order, for tick to walk.
         */
        private static final List<Camera> OPEN = new ArrayList<>();
        /**
         * Holds the current picture for all cameras, or null for the grey scene.
         */
        private static BufferedImage scene;
        /**
         * Holds converted frames keyed by preview size, such as "640x480", so each size is
         * converted once per scene.
         */
        private static final Map<String, byte[]> FRAMES = new HashMap<>();
        @RealObject
        private Camera camera;
        private SurfaceTexture texture;
        private Camera.PreviewCallback callback;
        /**
         * Set when the callback must be dropped after its first frame.
         */
        private boolean oneShot;

        @Implementation
        protected static Camera open() {
            return open(0);
        }

        @Implementation
        protected static Camera open(int id) {
            // Robolectric's own open creates the camera, and it is then registered for ticks.
            Camera c = ShadowCamera.open(id);
            OPEN.add(c);
            return c;
        }

        @Override
        @Implementation
        protected void release() {
            OPEN.remove(camera);
            super.release();
        }

        @Implementation
        protected void setPreviewTexture(SurfaceTexture surfaceTexture) {
            // The texture is kept so that tick can signal a new frame on it.
            texture = surfaceTexture;
        }

        @Override
        @Implementation
        protected void setPreviewCallback(Camera.PreviewCallback cb) {
            super.setPreviewCallback(cb);
            callback = cb;
            oneShot = false;
        }

        @Override
        @Implementation
        protected void setOneShotPreviewCallback(Camera.PreviewCallback cb) {
            super.setOneShotPreviewCallback(cb);
            callback = cb;
            oneShot = true;
        }

        @Override
        @Implementation
        protected void setPreviewCallbackWithBuffer(Camera.PreviewCallback cb) {
            super.setPreviewCallbackWithBuffer(cb);
            callback = cb;
            oneShot = false;
        }

        @Resetter
        public static void reset() {
            OPEN.clear();
        }

        /** What the cameras see from now on: this picture (PNG, JPEG...), or a grey scene for null. */
        static String show(File picture) throws IOException {
            // The cached frames of the previous scene are dropped. A file that ImageIO cannot read
            // leaves scene null and throws.
            scene = picture == null ? null : ImageIO.read(picture);
            FRAMES.clear();
            if (picture != null && scene == null) throw new IOException("not a picture: " + picture);
            return picture == null ? "a grey scene" : picture + " (" + scene.getWidth() + "x" + scene.getHeight() + ")";
        }

        /** One frame from each previewing camera: to its preview texture and its preview callback. */
        static void tick() {
            for (Camera c : new ArrayList<>(OPEN)) {
                Cameras shadow = Shadow.extract(c);
                // Preview state comes from Robolectric's camera shadow, and cameras that are not
                // previewing get nothing.
                if (!shadow.isPreviewing()) continue;
                if (shadow.texture != null) {
                    // Media.Textures is told first. Then SurfaceTexture's native event entry is
                    // called, which fires its OnFrameAvailableListener as a device would.
                    Media.Textures.frameCame(shadow.texture);
                    ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                            ReflectionHelpers.ClassParameter.from(WeakReference.class, new WeakReference<>(shadow.texture)));
                }
                Camera.PreviewCallback cb = shadow.callback;
                if (cb == null) continue;
                // A one-shot callback is cleared here and in the base shadow before it is called.
                // It therefore gets exactly one frame and may set a new callback from inside
                // onPreviewFrame.
                if (shadow.oneShot) {
                    shadow.callback = null;
                    shadow.setOneShotPreviewCallback(null);
                }
                // The frame size follows the preview size in the camera's parameters at this tick.
                Camera.Size size = c.getParameters().getPreviewSize();
                byte[] frame = FRAMES.computeIfAbsent(size.width + "x" + size.height, k -> nv21(size.width, size.height));
                // Each call gets its own copy, so a callback that writes into the buffer cannot
                // change the cached frame.
                cb.onPreviewFrame(Arrays.copyOf(frame, frame.length), c);
            }
        }

        /** The scene as the sensor gives it: NV21 (a Y plane, then interleaved V and U). */
        private static byte[] nv21(int width, int height) {
            // NV21 takes 12 bits per pixel: width*height luma bytes, then half as many chroma
            // bytes. For example, 640x480 gives 307200 + 153600 = 460800. For the grey scene every
            // byte is 128, which is mid grey with neutral chroma.
            byte[] out = new byte[width * height * 3 / 2];
            if (scene == null) {
                Arrays.fill(out, (byte) 128);
                return out;
            }
            BufferedImage frame = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = frame.createGraphics();
            // The picture is stretched to the preview size without keeping its aspect.
            g.drawImage(scene, 0, 0, width, height, null);
            g.dispose();
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int p = frame.getRGB(x, y);
                    int r = (p >> 16) & 0xff, gr = (p >> 8) & 0xff, b = p & 0xff;
                    // Luma uses BT.601 weights. For example, pure red (255,0,0) gives
                    // round(76.245) = 76.
                    out[y * width + x] = (byte) Math.round(0.299 * r + 0.587 * gr + 0.114 * b);
                    // Chroma is sampled once per 2x2 block, at the block's top-left pixel. Chroma
                    // row y/2 starts at width*height + (y/2)*width, and an even x indexes a V,U
                    // pair with V first. For example, in a 4x2 frame pixel (2,0) writes V at 8+0+2
                    // = 10 and U at 11.
                    if ((x & 1) == 0 && (y & 1) == 0) {
                        int at = width * height + (y / 2) * width + x;
                        // V and U are clamped to 0..255. Pure red gives V = round(255.5) = 256,
                        // clamped to 255, and U = round(84.98) = 85.
                        out[at] = (byte) Math.max(0, Math.min(255, Math.round(0.5 * r - 0.4187 * gr - 0.0813 * b + 128)));
                        out[at + 1] = (byte) Math.max(0, Math.min(255, Math.round(-0.1687 * r - 0.3313 * gr + 0.5 * b + 128)));
                    }
                }
            }
            return out;
        }
    }

    // ------------------------------------------------------------------ web pages

    /**
     * A WebView that keeps each script the app sends to its page, for the host to print, and the
     * ones waiting for the value the page's script gives back.
     */
    @Implements(WebView.class)
    public static class Pages extends ShadowWebView {
        /**
         * Both lists are guarded by locking on sent, both where scripts arrive and in the take
         * methods.
         */
        private final List<String> sent = new ArrayList<>();
        private final List<ValueCallback<String>> waiting = new ArrayList<>();

        @Override
        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Robolectric's own handling of the script still runs.
            super.evaluateJavascript(script, callback);
            synchronized (sent) {
                // A script that expects a value is marked in the log, and its callback is queued
                // so the host can answer it later.
                sent.add(callback == null ? script : script + "   (awaits a value)");
                if (callback != null) waiting.add(callback);
            }
        }

        /** The scripts sent since the last call. */
        List<String> takeSent() {
            synchronized (sent) {
                List<String> all = new ArrayList<>(sent);
                sent.clear();
                return all;
            }
        }

        /** The oldest script still waiting for its value, or null. */
        ValueCallback<String> takeWaiting() {
            synchronized (sent) {
                // The earliest waiting callback is answered first, and each callback is handed out
                // only once.
                return waiting.isEmpty() ? null : waiting.remove(0);
            }
        }
    }
}
