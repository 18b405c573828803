/*
 * Runs CameraFragment in a FragmentActivity against Robolectric's camera and checks preview, pinch
 * zoom, camera switching, photo capture and video recording. setUp registers a back camera at id 0
 * and a front camera at id 1, adds the fragment, and hands it a surface through TestHolder. It
 * then idles the render thread and the main looper, as idleRender does after each step. ZoomCamera
 * adds zoom support to the camera's parameters, and CurrentEGL14 tracks the current EGL surface
 * and context per thread and reports a fixed surface size. Results come back through the
 * completion listener, which appends the saved path and releases a latch. close tears the activity
 * down and waits for the render thread to end.
 */
package com.briletia.mediaturbo.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.briletia.mediaturbo.camera.engine.CameraEngine;
import com.briletia.mediaturbo.camera.listener.OnCompletionListener;
import com.briletia.mediaturbo.camera.listener.OnZoomChangeListener;
import com.briletia.mediaturbo.camera.render.RenderHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The camera fragment on a screen. Robolectric's camera stands in for the device's; the GPU is
 * a no-op except for the EGL bookkeeping below (which surface is current, its size).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CameraFragmentTest.ZoomCamera.class, CameraFragmentTest.CurrentEGL14.class})
public class CameraFragmentTest {

    /** A camera with zoom steps 1x, 1.5x, 2x, 4x. */
    @Implements(Camera.class)
    public static class ZoomCamera extends ShadowCamera {
        /**
         * The zoom keys are added only when missing, so a zoom step set later is not reset to 0 on
         * the next read. max-zoom 3 is the highest index into the four ratios, which are given in
         * hundredths.
         */
        @Implementation
        protected Camera.Parameters getParameters() {
            Camera.Parameters parameters = super.getParameters();
            if (parameters.get("zoom-supported") == null) {
                parameters.set("zoom-supported", "true");
                parameters.set("max-zoom", 3);
                parameters.set("zoom-ratios", "100,150,200,400");
                parameters.set("zoom", 0);
            }
            return parameters;
        }
    }

    /** EGL that remembers, per thread, what was made current, and gives surfaces a 48x64 size. */
    @Implements(EGL14.class)
    public static class CurrentEGL14 extends ShadowEGL14 {
        /**
         * EGL's current surface and context belong to a thread, so each thread, such as the render
         * thread and the test thread, sees only what it made current itself.
         */
        private static final ThreadLocal<EGLSurface> DRAW = new ThreadLocal<>();
        private static final ThreadLocal<EGLContext> CONTEXT = new ThreadLocal<>();

        /** The driver's "no display/context/surface" handles, which are handle 0. */
        @Implementation
        protected static void _nativeClassInit() {
            // Each constant is built through the handle type's constructor that takes a long, with
            // the value 0.
            EGL14.EGL_NO_DISPLAY = handle(EGLDisplay.class);
            EGL14.EGL_NO_CONTEXT = handle(EGLContext.class);
            EGL14.EGL_NO_SURFACE = handle(EGLSurface.class);
        }

        private static <T> T handle(Class<T> type) {
            return ReflectionHelpers.callConstructor(type, ReflectionHelpers.ClassParameter.from(long.class, 0L));
        }

        @Implementation
        protected static boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
            DRAW.set(draw);
            CONTEXT.set(context);
            return true;
        }

        @Implementation
        protected static EGLSurface eglGetCurrentSurface(int readDraw) {
            return DRAW.get();
        }

        @Implementation
        protected static EGLContext eglGetCurrentContext() {
            return CONTEXT.get();
        }

        @Implementation
        protected static boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value, int offset) {
            // EGL_WIDTH gives 48 and any other attribute, height included, gives 64. This matches
            // the 48×64 that setUp passes to surfaceChanged and the frame TestHolder reports.
            value[offset] = attribute == EGL14.EGL_WIDTH ? 48 : 64;
            return true;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<FragmentActivity> controller;
    private CameraFragment fragment;
    private final List<String> saved = new ArrayList<>();
    // The listener may run off the test thread, so tests wait on this latch, up to 5 seconds,
    // instead of reading saved at once.
    private CountDownLatch completion = new CountDownLatch(1);

    @Before
    public void openPreview() {
        // Back is id 0, mounted at 90 degrees, and front is id 1, at 270 degrees. Facing back is
        // set so the first camera opened is id 0.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        CameraParam.getInstance().setFacing(Camera.CameraInfo.CAMERA_FACING_BACK);

        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putBoolean("PREVIEW_NOW", true);
        fragment = CameraFragment.newInstance(arguments);
        fragment.setFixedAspectRatioType(ResolutionType.R_720, AspectRatioType.FULL);
        fragment.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(String path) {
                saved.add(path);
                completion.countDown();
            }
        });
        // commitNow creates the fragment's view synchronously, before the surface callbacks below
        // need it.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // The system hands the SurfaceView its surface.
        SurfaceHolder holder = new TestHolder();
        // The surface is created, then sized to 48×64, in the order the system uses. The idle that
        // follows lets the render thread open the camera and start the preview.
        fragment.surfaceCreated(holder);
        fragment.surfaceChanged(holder, 0, 48, 64);
        idleRender();
    }

    @After
    public void close() throws InterruptedException {
        // The thread is read before the teardown so the test can still wait on it once the
        // activity is destroyed.
        HandlerThread renderThread = ReflectionHelpers.getField(fragment, "renderThread");
        controller.pause().stop().destroy();
        // The render thread releases the camera and ends.
        renderThread.join(5000);
    }

    @Test
    public void opensThePreviewOfTheBackCamera() {
        // The open camera is read from CameraEngine's private camera field.
        Camera camera = ReflectionHelpers.getField(CameraEngine.getInstance(), "camera");
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera).isPreviewing());
        // Robolectric's camera offers 320x240 and 640x480: 4:3, the 720 resolution takes 640x480,
        // shown turned by the camera's 90 degrees.
        assertEquals(640, CameraParam.getInstance().getPreviewWidth());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        assertEquals(480, CameraParam.getInstance().getPictureWidth());
    }

    @Test
    public void pinchZoomsToTheCamerasSteps() {
        final List<String> shown = new ArrayList<>();
        fragment.setOnZoomChangeListener(new OnZoomChangeListener() {
            @Override
            public void onZoomChanged(float zoom, boolean isSet) {
                // Each callback is recorded as the zoom value, with " hide" appended when isSet is
                // true.
                shown.add(zoom + (isSet ? " hide" : ""));
            }
        });
        // The surface view is the first child of the fragment's root, and the pinch goes to it.
        View surfaceView = ((ViewGroup) fragment.getView()).getChildAt(0);
        pinch(surfaceView, 100, 400);

        Camera camera = ReflectionHelpers.getField(CameraEngine.getInstance(), "camera");
        int step = camera.getParameters().getZoom();
        assertTrue("zoomed in: " + shown, step > 0);
        // The second-to-last report must equal the ratio at the final zoom step divided by 100;
        // for example, step 3 gives 400 / 100 = 4.0. The last report must be the one with isSet
        // true.
        assertEquals(camera.getParameters().getZoomRatios().get(step) / 100f,
                Float.parseFloat(shown.get(shown.size() - 2)), 0f);
        assertTrue(shown.get(shown.size() - 1).endsWith(" hide"));
    }

    @Test
    public void switchesToTheFrontCameraAndBack() {
        // The switch runs on the render thread, so the opened camera id is checked only after
        // idling.
        fragment.switchCamera();
        idleRender();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, CameraParam.getInstance().getFacing());

        fragment.switchCamera();
        idleRender();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void takesAPhotoFromTheNextFrame() throws Exception {
        fragment.takePhoto(folder.getRoot().getAbsolutePath());
        // The photo is taken from the next drawn frame, so one frame is fed in.
        cameraFrame();

        assertTrue(completion.await(5, TimeUnit.SECONDS));
        File photo = new File(saved.get(0));
        assertEquals(folder.getRoot(), photo.getParentFile());
        assertTrue(photo.getName().matches("IMG_.*\\.jpg"));
        assertTrue(photo.length() > 0);
    }

    @Test
    public void recordsAVideoUntilStopped() throws Exception {
        // Registers an AVC encoder with 1024-byte buffers that copies each input buffer to its
        // output.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(1024, 1024, (in, out) -> out.put(in)));
        fragment.startRecording(folder.getRoot().getAbsolutePath());
        cameraFrame();
        cameraFrame();
        // The latch still reads 1, so no completion was reported while recording.
        assertEquals("nothing is reported while recording", 1, completion.getCount());

        fragment.stopRecording();
        // The stop is handled on the render thread. The listener may then run on another thread,
        // hence the await.
        idleRender();
        assertTrue(completion.await(5, TimeUnit.SECONDS));
        File video = new File(saved.get(0));
        assertTrue(video.getName().matches("VID_.*\\.mp4"));
        assertEquals(folder.getRoot(), video.getParentFile());
        // Robolectric's encoder gives no input surface, so the file stays empty (see README).
        assertTrue(video.exists());
    }

    /** A camera frame reaches the texture: the render thread draws it. */
    private void cameraFrame() {
        // Calls the render handler's frame callback directly, as the camera texture would, then
        // idles so the render thread draws the frame.
        RenderHandler renderHandler = ReflectionHelpers.getField(fragment, "renderHandler");
        renderHandler.onFrameAvailable(null);
        idleRender();
    }

    private void idleRender() {
        HandlerThread thread = ReflectionHelpers.getField(fragment, "renderThread");
        // The thread or its looper can be null, for example when no render thread is running, so
        // the render looper is idled only when it exists. The main looper is always idled.
        if (thread != null && thread.getLooper() != null) {
            shadowOf(thread.getLooper()).idle();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Two fingers move apart from the given span to the larger one, then lift. */
    private static void pinch(View view, float fromSpan, float toSpan) {
        long down = SystemClock.uptimeMillis();
        // Both fingers share the x position and sit on either side of the center point (160, 240).
        float cx = 160, cy = 240;
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 1, cx, cy, fromSpan));
        // The second finger goes down with pointer index 1 encoded into the action through
        // ACTION_POINTER_INDEX_SHIFT.
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, fromSpan));
        for (int i = 1; i <= 10; i++) {
            // Ten evenly spaced moves, 16 ms apart. For 100 to 400, step 1 gives a span of 130 and
            // step 10 gives 400.
            float span = fromSpan + (toSpan - fromSpan) * i / 10;
            view.dispatchTouchEvent(event(down + 16 * i, MotionEvent.ACTION_MOVE, 2, cx, cy, span));
        }
        // Pointer 1 lifts first, then pointer 0 ends the gesture with ACTION_UP.
        view.dispatchTouchEvent(event(down + 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, toSpan));
        view.dispatchTouchEvent(event(down + 216, MotionEvent.ACTION_UP, 1, cx, cy, toSpan));
    }

    private static MotionEvent event(long downTime, int action, int pointers, float cx, float cy, float span) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = cx;
            // Pointer 0 sits span/2 above the center and pointer 1 span/2 below, so their distance
            // equals the span. For example, a span of 100 puts them at y 190 and 290.
            coords[i].y = cy + (i == 0 ? -span / 2 : span / 2);
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The trailing arguments are meta state 0, button state 0, x and y precision 1, device id
        // 0, edge flags 0, source 0 and flags 0.
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, pointers, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** The holder of a SurfaceView whose surface the system has made. */
    private static class TestHolder implements SurfaceHolder {
        /**
         * The surface wraps a SurfaceTexture with texture name 0. getSurface hands it to the
         * fragment, and the other holder methods do nothing apart from reporting the 48×64 frame.
         */
        private final Surface surface = new Surface(new SurfaceTexture(0));

        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Canvas lockCanvas() { return null; }
        @Override public Canvas lockCanvas(Rect dirty) { return null; }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 48, 64); }
        @Override public Surface getSurface() { return surface; }
    }
}
