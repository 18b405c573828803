package com.briletia.mediaturbo.camera

import android.hardware.Camera

/**
 * The camera's state shared by the fragment (UI thread), the camera engine and the renderer (GL
 * thread): which camera, the preview size as the camera delivers it (landscape), the display
 * orientation, the view size and the beauty switch.
 */
class CameraParam private constructor() {

    companion object {
        private val INSTANCE = CameraParam()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    /** Camera.CameraInfo.CAMERA_FACING_BACK or CAMERA_FACING_FRONT */
    @Volatile
    var facing = Camera.CameraInfo.CAMERA_FACING_BACK
    @Volatile
    var previewWidth = 0
    @Volatile
    var previewHeight = 0
    /** Degrees the camera image is turned to stand upright on the display. */
    @Volatile
    var orientation = 0
    @Volatile
    var viewWidth = 0
    @Volatile
    var viewHeight = 0
    @Volatile
    var beautyEnabled = false

    /** The preview's width as shown: its short side when the display turns it by 90 or 270. */
    fun getFrameWidth() = if (orientation % 180 == 0) previewWidth else previewHeight

    fun getFrameHeight() = if (orientation % 180 == 0) previewHeight else previewWidth

    /** A full-surface photo is saved at the camera's own width. */
    fun getPictureWidth() = getFrameWidth()
}
