package com.briletia.mediaturbo.codec

import android.media.MediaFormat

/**
 * The recording's format. The renderer sets the video size to the size of the frames it hands the
 * encoder; reset() returns to the defaults when rendering stops.
 */
class CodecParam private constructor() {

    companion object {
        private val INSTANCE = CodecParam()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    val mimeType = MediaFormat.MIMETYPE_VIDEO_AVC
    @Volatile
    var videoWidth = 0
    @Volatile
    var videoHeight = 0
    @Volatile
    var frameRate = 30
    @Volatile
    var iFrameInterval = 1

    /** Encoders take even sizes only, so an odd side is cut by one pixel. */
    fun setVideoSize(width: Int, height: Int) {
        videoWidth = width and 1.inv()
        videoHeight = height and 1.inv()
    }

    fun reset() {
        videoWidth = 0
        videoHeight = 0
        frameRate = 30
        iFrameInterval = 1
    }
}
