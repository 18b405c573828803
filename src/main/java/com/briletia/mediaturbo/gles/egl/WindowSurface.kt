package com.briletia.mediaturbo.gles.egl

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.view.Surface
import java.nio.ByteBuffer

/**
 * An EGL window surface on a Surface (a SurfaceView's, or a MediaCodec input) or on a
 * SurfaceTexture.
 */
class WindowSurface : EglSurfaceBase {
    private var surface: Surface? = null
    private var releaseSurface = false

    /**
     * @param releaseSurface whether release() also releases the Surface
     */
    constructor(eglCore: EglCore, surface: Surface, releaseSurface: Boolean) : super(eglCore) {
        createWindowSurface(surface)
        this.surface = surface
        this.releaseSurface = releaseSurface
    }

    constructor(eglCore: EglCore, surfaceTexture: SurfaceTexture) : super(eglCore) {
        createWindowSurface(surfaceTexture)
    }

    /**
     * Reads the drawn frame (all of it when rect is null) as RGBA rows, bottom row first.
     */
    fun readPixels(rect: Rect?): ByteBuffer? = getCurrentFrame(rect)

    fun swapBuffers(): Boolean = swapBuffers2()

    fun release() {
        releaseSurface()
        if (releaseSurface) {
            surface?.release()
        }
        surface = null
    }
}
