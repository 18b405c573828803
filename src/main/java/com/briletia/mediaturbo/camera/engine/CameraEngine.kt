package com.briletia.mediaturbo.camera.engine

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.util.Log
import android.view.Surface
import android.view.WindowManager
import com.briletia.mediaturbo.camera.AspectRatioType
import com.briletia.mediaturbo.camera.CameraParam
import com.briletia.mediaturbo.camera.ResolutionType
import java.io.IOException

/**
 * Opens the camera that CameraParam.facing names, sends its preview into a SurfaceTexture and
 * applies zoom, flash and torch. Calls come from the GL thread (open, resolution, release) and the
 * UI thread (zoom, flash, focus), so each one holds the engine's lock.
 */
class CameraEngine private constructor() {

    companion object {
        private val TAG = CameraEngine::class.java.simpleName
        private val INSTANCE = CameraEngine()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    private var camera: Camera? = null
    private var resolutionType = ResolutionType.R_720
    private var aspectRatioType = AspectRatioType.FULL

    /**
     * Any camera already open is released first.
     */
    @Synchronized
    fun openCamera(context: Context, surfaceTexture: SurfaceTexture) {
        releaseCamera()
        val param = CameraParam.getInstance()
        val cameraId = findCamera(param.facing)
        val camera = try {
            Camera.open(cameraId)
        } catch (e: RuntimeException) {
            Log.e(TAG, "cannot open camera $cameraId", e)
            null
        } ?: return
        this.camera = camera
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        param.orientation = displayOrientation(context, info)
        camera.setDisplayOrientation(param.orientation)
        startPreview(context, camera, surfaceTexture)
    }

    /**
     * The camera with the given facing, or camera 0 when none has it.
     */
    private fun findCamera(facing: Int): Int {
        val info = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == facing) {
                return i
            }
        }
        return 0
    }

    /**
     * Degrees the camera image turns to stand upright on the current display; the front camera's
     * image is mirrored, so its turn is counted the other way.
     */
    private fun displayOrientation(context: Context, info: Camera.CameraInfo): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val degrees = when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }

    private fun startPreview(context: Context, camera: Camera, surfaceTexture: SurfaceTexture) {
        val param = CameraParam.getInstance()
        val parameters = camera.parameters
        val size = choosePreviewSize(context, parameters.supportedPreviewSizes)
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height)
        }
        if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) == true) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
        }
        camera.parameters = parameters
        val previewSize = camera.parameters.previewSize
        param.previewWidth = previewSize.width
        param.previewHeight = previewSize.height
        surfaceTexture.setDefaultBufferSize(previewSize.width, previewSize.height)
        try {
            camera.setPreviewTexture(surfaceTexture)
        } catch (e: IOException) {
            Log.e(TAG, "cannot preview into the texture", e)
            return
        }
        camera.startPreview()
    }

    /**
     * The preview size nearest the wanted aspect ratio and, among those, nearest the resolution's
     * short side. Sizes are landscape (width the long side).
     */
    private fun choosePreviewSize(context: Context, sizes: List<Camera.Size>?): Camera.Size? {
        if (sizes.isNullOrEmpty()) {
            return null
        }
        val ratio = if (aspectRatioType == AspectRatioType.FULL) {
            val metrics = context.resources.displayMetrics
            maxOf(metrics.widthPixels, metrics.heightPixels).toFloat() /
                    maxOf(1, minOf(metrics.widthPixels, metrics.heightPixels))
        } else {
            aspectRatioType.ratio
        }
        return sizes.minWith(compareBy<Camera.Size>(
            { Math.round(Math.abs(it.width.toFloat() / it.height - ratio) * 100) },
            { Math.abs(it.height - resolutionType.shortSide) }
        ))
    }

    /**
     * Takes a new size and ratio; an open camera restarts its preview at the new size.
     */
    @Synchronized
    fun setResolution(context: Context, resolutionType: ResolutionType, aspectRatioType: AspectRatioType, surfaceTexture: SurfaceTexture) {
        if (this.resolutionType == resolutionType && this.aspectRatioType == aspectRatioType) {
            return
        }
        this.resolutionType = resolutionType
        this.aspectRatioType = aspectRatioType
        val camera = this.camera ?: return
        camera.stopPreview()
        startPreview(context, camera, surfaceTexture)
    }

    /**
     * Lets the texture go from the camera in use and gives it to the one CameraParam names now,
     * as when switching between the back and front cameras.
     */
    @Synchronized
    fun detachCamera(context: Context, surfaceTexture: SurfaceTexture) {
        stopPreview()
        openCamera(context, surfaceTexture)
    }

    @Synchronized
    fun stopPreview() {
        camera?.stopPreview()
    }

    @Synchronized
    fun releaseCamera() {
        camera?.let {
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    /**
     * The largest zoom the camera offers, as a factor (1 when it cannot zoom).
     */
    @Synchronized
    fun getMaxZoom(): Float {
        val parameters = camera?.parameters ?: return 1f
        if (!parameters.isZoomSupported) {
            return 1f
        }
        return parameters.zoomRatios[parameters.maxZoom] / 100f
    }

    /**
     * Sets the largest zoom step not above the factor and returns that step's factor.
     */
    @Synchronized
    fun setZoom(factor: Float): Float {
        val camera = this.camera ?: return 1f
        val parameters = camera.parameters
        if (!parameters.isZoomSupported) {
            return 1f
        }
        val ratios = parameters.zoomRatios
        var index = 0
        while (index < parameters.maxZoom && ratios[index + 1] <= factor * 100) {
            index++
        }
        parameters.zoom = index
        camera.parameters = parameters
        return ratios[index] / 100f
    }

    /**
     * Flash for pictures, where the camera has it.
     */
    @Synchronized
    fun setFlashMode(enable: Boolean) {
        setFlashMode(if (enable) Camera.Parameters.FLASH_MODE_ON else Camera.Parameters.FLASH_MODE_OFF)
    }

    /**
     * The flash kept lit (torch), where the camera has it.
     */
    @Synchronized
    fun setTorch(isEnable: Boolean) {
        setFlashMode(if (isEnable) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF)
    }

    private fun setFlashMode(mode: String) {
        val camera = this.camera ?: return
        val parameters = camera.parameters
        if (parameters.supportedFlashModes?.contains(mode) != true || parameters.flashMode == mode) {
            return
        }
        parameters.flashMode = mode
        camera.parameters = parameters
    }

    /**
     * One focus run, where the camera can focus on request.
     */
    @Synchronized
    fun autoFocus() {
        val camera = this.camera ?: return
        if (camera.parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_AUTO) == true) {
            camera.autoFocus(null)
        }
    }
}
