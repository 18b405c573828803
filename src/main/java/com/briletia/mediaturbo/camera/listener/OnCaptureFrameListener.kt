/*
 * Callback that receives the captured pixel buffer together with its width and height.
 */
package com.briletia.mediaturbo.camera.listener

import java.nio.ByteBuffer

interface OnCaptureFrameListener {
    fun onCaptureFrame(buffer: ByteBuffer?, width: Int, height: Int)
}
