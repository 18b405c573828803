/*
 * Runs the photo screen end to end under Robolectric. It registers a back camera, grants the
 * permissions and starts the activity with isTakePicture set, then hands the camera fragment a
 * surface so its render thread can start. The test clicks the record button, fires one frame
 * through the render handler and polls until the next button shows. After clicking it, the test
 * checks the result code, that the screen is finishing and that a non-empty JPEG was saved. Work
 * moves between the render thread and the main thread, so idle drains both loopers each time.
 */
package com.t3.adriver.module.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Environment;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.briletia.mediaturbo.camera.CameraFragment;
import com.briletia.mediaturbo.camera.CameraFragmentTest;
import com.briletia.mediaturbo.camera.render.RenderHandler;
import com.t3.adriver.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

/** The photo screen: the preview opens once permitted, a tap takes the photo, 下一步 hands it back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CameraFragmentTest.ZoomCamera.class, CameraFragmentTest.CurrentEGL14.class})
public class CameraPreviewActivityTest {

    @Test
    public void takesAPhotoAndReturnsItsPath() throws Exception {
        // Camera id 0 is a back camera mounted at 90 degrees, so the fragment has a camera to open
        // when the screen starts.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        // All four permissions are granted before the activity starts, so the screen goes straight
        // to the preview without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraPreviewActivity.class)
                .putExtra("isTakePicture", true);
        ActivityController<CameraPreviewActivity> controller = Robolectric.buildActivity(CameraPreviewActivity.class, intent).setup();
        CameraPreviewActivity screen = controller.get();
        // Lets posted main-thread work run, including adding the fragment, before the fragment is
        // looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        CameraFragment camera = (CameraFragment) screen.getSupportFragmentManager().findFragmentByTag("fragment_camera");
        // the system hands the preview its surface
        Holder holder = new Holder();
        camera.surfaceCreated(holder);
        // The 48 by 64 size matches the frame that Holder reports from getSurfaceFrame.
        camera.surfaceChanged(holder, 0, 48, 64);
        idle(camera);

        screen.findViewById(R.id.record_iv).performClick();
        // The render handler is read reflectively and its frame callback is called by hand, so a
        // frame is handled after the click even though this surface texture never produces one.
        ReflectionHelpers.<RenderHandler>getField(camera, "renderHandler").onFrameAvailable(null);
        // A five-second deadline bounds the poll, so a photo that never completes fails the
        // assertions below instead of hanging the test.
        long end = System.currentTimeMillis() + 5000;
        // Each pass drains both loopers and then sleeps 5 ms, which gives work on other threads
        // time to finish before the next check.
        while (screen.findViewById(R.id.next_iv).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            idle(camera);
            Thread.sleep(5);
        }
        screen.findViewById(R.id.next_iv).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // The static videoUri carries the path the screen hands back. It must sit directly in
        // external storage, end in .jpg and not be empty.
        File photo = new File(CameraPreviewActivity.videoUri);
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), photo.getParent());
        assertTrue(photo.getName(), photo.getName().endsWith(".jpg") && photo.length() > 0);
        // The render thread is read before teardown so it can still be joined afterwards, for at
        // most 5 seconds.
        HandlerThread renderThread = ReflectionHelpers.getField(camera, "renderThread");
        controller.pause().stop().destroy();
        renderThread.join(5000);
    }

    // Drains the fragment's render-thread looper first and then the main looper, so that messages
    // each one posts to the other get run.
    private static void idle(CameraFragment camera) {
        HandlerThread thread = ReflectionHelpers.getField(camera, "renderThread");
        // The render thread may not exist yet, or may not have prepared its looper; in that case
        // only the main looper is idled.
        if (thread != null && thread.getLooper() != null) shadowOf(thread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The holder of a SurfaceView whose surface the system has made. */
    private static class Holder implements SurfaceHolder {
        /**
         * Built on a SurfaceTexture with texture name 0, so the fragment receives a real Surface
         * object.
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
        /**
         * The frame matches the 48 by 64 size passed to surfaceChanged.
         */
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 48, 64); }
        @Override public Surface getSurface() { return surface; }
    }
}
