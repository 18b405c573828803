/*
 * Hosts a camera preview by turning UI events into messages for a RenderHandler that runs on the
 * fragment's own thread. Surface callbacks, photo, recording, flash and camera switch all go
 * there, while pinch zoom and sensor focus call the CameraEngine singleton directly. View size,
 * facing and beauty go into the shared CameraParam. startPreview does nothing until the surface
 * exists, and takePhoto and startRecording call it themselves, so with PREVIEW_NOW false the
 * preview opens at the first capture. The previewing and recording flags stop a start or stop from
 * being sent twice.
 */
package com.briletia.mediaturbo.camera

import android.hardware.Camera
import android.os.Bundle
import android.os.HandlerThread
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.briletia.mediaturbo.camera.controller.OrientationController
import com.briletia.mediaturbo.camera.controller.SensorController
import com.briletia.mediaturbo.camera.engine.CameraEngine
import com.briletia.mediaturbo.camera.entity.SnapInfoEntity
import com.briletia.mediaturbo.camera.listener.OnCompletionListener
import com.briletia.mediaturbo.camera.listener.OnRotationChangeListener
import com.briletia.mediaturbo.camera.listener.OnZoomChangeListener
import com.briletia.mediaturbo.camera.listener.StartFocusCallback
import com.briletia.mediaturbo.camera.render.RenderHandler
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A camera preview on a SurfaceView, drawn through GL on a render thread. Pinch zooms; the
 * fragment takes photos and records videos into a folder and reports each saved file's path
 * through the completion listener (on the render or encoder thread).
 */
class CameraFragment : Fragment(), SurfaceHolder.Callback {

    companion object {
        /** Argument: open the preview as soon as the surface is there (default), or at the first photo or recording. */
        const val PREVIEW_NOW = "PREVIEW_NOW"
        /**
         * The cycle in switchFlashLightMode steps through these with modulo 3, so their values
         * must stay 0, 1 and 2.
         */
        private const val FLASH_OFF = 0
        private const val FLASH_ON = 1
        private const val FLASH_TORCH = 2

        /**
         * A null bundle leaves arguments null, which surfaceCreated treats as PREVIEW_NOW true.
         */
        @JvmStatic
        fun newInstance(preferences: Bundle?): CameraFragment = CameraFragment().apply { arguments = preferences }
    }

    /**
     * Created in onCreate and cleared in onDestroy; calls that find the handler null send nothing.
     */
    private var renderThread: HandlerThread? = null
    private var renderHandler: RenderHandler? = null
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * previewing is set only by startPreview and cleared only in surfaceDestroyed.
     */
    private var previewing = false
    private var recording = false
    private var resolutionType = ResolutionType.R_720
    /**
     * Sent to the renderer as enum ordinals in the message's two int arguments.
     */
    private var aspectRatioType = AspectRatioType.FULL
    private var zoomChangeListener: OnZoomChangeListener? = null
    private var completionListener: OnCompletionListener? = null
    private var flashMode = FLASH_OFF
    /**
     * The requested factor, built up across pinches; it is reset to 1 when the preview starts or
     * the camera switches.
     */
    private var zoom = 1f
    /** The zoom the camera took, the one shown. */
    private var shownZoom = 1f
    /** The device's turn from upright, snapped to 0, 90, 180 or 270. */
    private var deviceRotation = 0
    private var orientationController: OrientationController? = null
    private var sensorController: SensorController? = null

    /**
     * Always stored. It is sent now only while previewing; otherwise startPreview sends it later.
     */
    fun setFixedAspectRatioType(resolutionType: ResolutionType, aspectRatioType: AspectRatioType) {
        this.resolutionType = resolutionType
        this.aspectRatioType = aspectRatioType
        if (previewing) {
            sendResolution()
        }
    }

    fun setOnZoomChangeListener(listener: OnZoomChangeListener?) {
        zoomChangeListener = listener
    }

    fun setOnCompletionListener(listener: OnCompletionListener?) {
        completionListener = listener
        // Also handed to a handler that already exists, since onCreate copies the listener only
        // once.
        renderHandler?.completionListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The thread lives from onCreate to onDestroy, and its looper runs every RenderHandler
        // message.
        val thread = HandlerThread("CameraRender").also { it.start() }
        renderThread = thread
        renderHandler = RenderHandler(requireContext().applicationContext, thread.looper).also {
            it.completionListener = completionListener
        }
        // Rotation is only recorded here and is read when takePhoto builds its snap message.
        orientationController = OrientationController(context).also {
            it.rotationListener = object : OnRotationChangeListener {
                override fun onRotationChanged(rotation: Int) {
                    deviceRotation = rotation
                }
            }
        }
        sensorController = SensorController(context).also {
            // The focus request calls the engine directly rather than going through the render
            // thread; the engine's methods hold its lock.
            it.startFocusCallback = object : StartFocusCallback {
                override fun onStartFocus() {
                    CameraEngine.getInstance().autoFocus()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val surfaceView = SurfaceView(inflater.context)
        surfaceView.holder.addCallback(this)
        val scaleDetector = ScaleGestureDetector(inflater.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Example: zoom 2, scale factor 1.5 and engine max 4 give 3. A max below 1 is
                // raised to 1 so the coerceIn range stays valid.
                zoom = (zoom * detector.scaleFactor).coerceIn(1f, maxOf(1f, CameraEngine.getInstance().getMaxZoom()))
                // The engine snaps to a supported step at or below the request, so shownZoom can
                // be below zoom.
                shownZoom = CameraEngine.getInstance().setZoom(zoom)
                // false marks a change still in progress, and onScaleEnd reports the settled value
                // with true.
                zoomChangeListener?.onZoomChanged(shownZoom, false)
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                zoomChangeListener?.onZoomChanged(shownZoom, true)
            }
        })
        // Touches on the surface go only to the pinch detector.
        surfaceView.setOnTouchListener { _, event -> scaleDetector.onTouchEvent(event) }
        return FrameLayout(inflater.context).apply {
            addView(surfaceView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onResume() {
        super.onResume()
        orientationController?.enable()
        sensorController?.register()
    }

    override fun onPause() {
        super.onPause()
        // An active recording is stopped at every pause, and resuming does not restart it.
        stopRecording()
        orientationController?.disable()
        sensorController?.unregister()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The release is queued before quitSafely, which still runs messages already due, so it is
        // handled before the thread ends.
        renderHandler?.sendEmptyMessage(RenderHandler.MSG_RELEASE_ALL)
        renderThread?.quitSafely()
        renderHandler = null
        renderThread = null
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceHolder = holder
        // getBoolean defaults to true and a null bundle gives null, so only an explicit false
        // skips the preview here.
        if (arguments?.getBoolean(PREVIEW_NOW, true) != false) {
            startPreview()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        CameraParam.getInstance().viewWidth = width
        CameraParam.getInstance().viewHeight = height
        // The view size is stored before the release is queued, so the handler of that message
        // already sees the new size.
        renderHandler?.sendEmptyMessage(RenderHandler.MSG_RELEASE_RENDER)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Clearing previewing lets the next surfaceCreated start the preview afresh.
        stopRecording()
        surfaceHolder = null
        previewing = false
        renderHandler?.sendEmptyMessage(RenderHandler.MSG_RELEASE_ALL)
    }

    private fun startPreview() {
        // Needs both the surface and the handler, and a second call while previewing sends
        // nothing.
        val holder = surfaceHolder ?: return
        val handler = renderHandler ?: return
        if (previewing) {
            return
        }
        previewing = true
        zoom = 1f
        shownZoom = 1f
        // The surface message is queued before the resolution, and the handler's queue keeps that
        // order.
        handler.obtainMessage(RenderHandler.MSG_SET_SURFACE, holder).sendToTarget()
        sendResolution()
    }

    private fun sendResolution() {
        // Example: R_720 with FULL sends arg1 1 and arg2 2.
        renderHandler?.obtainMessage(RenderHandler.MSG_SET_RESOLUTION, resolutionType.ordinal, aspectRatioType.ordinal)?.sendToTarget()
    }

    /**
     * Back to front and front to back, on devices with both.
     */
    fun switchCamera() {
        // Needs a running preview and at least two cameras. Facing is flipped in CameraParam
        // before the detach message, and the engine reopens whichever camera CameraParam then
        // names.
        if (!previewing || Camera.getNumberOfCameras() < 2) {
            return
        }
        val param = CameraParam.getInstance()
        param.facing = if (param.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            Camera.CameraInfo.CAMERA_FACING_FRONT
        } else {
            Camera.CameraInfo.CAMERA_FACING_BACK
        }
        // Zoom is reset so the next pinch starts from 1 on the newly opened camera.
        zoom = 1f
        shownZoom = 1f
        renderHandler?.sendEmptyMessage(RenderHandler.MSG_DETACH_CAMERA)
    }

    /**
     * Steps off, flash, torch, off.
     */
    fun switchFlashLightMode() {
        val handler = renderHandler ?: return
        // Example: three calls step 0 to 1, 1 to 2, then 2 back to 0.
        flashMode = (flashMode + 1) % 3
        handler.obtainMessage(RenderHandler.MSG_SET_FLASH, flashMode == FLASH_ON).sendToTarget()
        handler.obtainMessage(RenderHandler.MSG_SET_TORCH, flashMode == FLASH_TORCH).sendToTarget()
    }

    fun enableBeauty(enable: Boolean) {
        // Only the shared CameraParam changes; no message is sent.
        CameraParam.getInstance().beautyEnabled = enable
    }

    /**
     * Saves the next frame as a JPEG, upright for the way the device is held.
     *
     * @param path a folder (the file is named IMG_<time>.jpg) or a file
     */
    fun takePhoto(path: String) {
        // Opens the preview first if it is not running, as when PREVIEW_NOW is false.
        startPreview()
        val file = outputFile(path, "IMG_", ".jpg")
        // Held turned clockwise by 90, the scene lies turned back by 90 on the portrait surface.
        renderHandler?.obtainMessage(RenderHandler.MSG_SNAP, SnapInfoEntity(file.absolutePath, deviceRotation))?.sendToTarget()
    }

    /**
     * @param path a folder (the file is named VID_<time>.mp4) or a file
     */
    fun startRecording(path: String) {
        if (recording) {
            return
        }
        startPreview()
        val handler = renderHandler ?: return
        // Set before the message is sent, so onPause and surfaceDestroyed will stop this
        // recording.
        recording = true
        val file = outputFile(path, "VID_", ".mp4")
        // arg1 carries the resolution's bit rate, for example 3,000,000 for R_720.
        handler.obtainMessage(RenderHandler.MSG_START_ENCODING, resolutionType.bitRate, 0, file.absolutePath).sendToTarget()
    }

    fun stopRecording() {
        // Without a recording nothing is sent, so onPause and surfaceDestroyed can call this
        // freely.
        if (!recording) {
            return
        }
        recording = false
        renderHandler?.sendEmptyMessage(RenderHandler.MSG_STOP_ENCODING)
    }

    private fun outputFile(path: String, prefix: String, suffix: String): File {
        val file = File(path)
        // A path that is not a directory and has a dot in its name is used as the file itself. For
        // example, /x/a.mp4 is kept, while /x/clips becomes /x/clips/VID_<time>.mp4.
        if (!file.isDirectory && file.name.contains('.')) {
            return file
        }
        file.mkdirs()
        // Milliseconds in the name keep two captures taken in the same second apart, and Locale.US
        // keeps the digits ASCII.
        val time = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())
        return File(file, prefix + time + suffix)
    }
}
