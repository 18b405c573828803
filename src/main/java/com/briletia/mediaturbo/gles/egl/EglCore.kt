/*
 * Builds one EGL display, one config and one GLES 3 context in its constructor, and throws when
 * any step fails. Every window or pbuffer surface made afterwards uses that same config, so it
 * matches the context. makeCurrent binds a surface with this context to the calling thread.
 * swapBuffers and setPresentationTime then submit frames, which is how an encoder surface gets
 * timed frames. release unbinds, destroys the context and terminates the display, leaving the
 * fields in their empty state.
 */
package com.briletia.mediaturbo.gles.egl

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.view.Surface

/**
 * An EGL display and a GLES 3 context, shared with sharedContext when one is given. Surfaces made
 * here are used through EglSurfaceBase on the thread that owns the context.
 *
 * @param flags FLAG_RECORDABLE picks a config a MediaCodec input surface can take.
 */
class EglCore(sharedContext: EGLContext?, flags: Int) {
    companion object {
        /**
         * A bit in the flags argument; other bits are ignored.
         */
        const val FLAG_RECORDABLE = 0x01
        private const val EGL_RECORDABLE_ANDROID = 0x3142
    }

    /**
     * Stays EGL_NO_DISPLAY until init succeeds, and returns to it on release, which checks it
     * before tearing down.
     */
    private var eglDisplay: EGLDisplay = EGL14.EGL_NO_DISPLAY
    private var eglContext: EGLContext = EGL14.EGL_NO_CONTEXT
    private var eglConfig: EGLConfig? = null

    init {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            throw RuntimeException("unable to get EGL14 display")
        }
        val version = IntArray(2)
        // Writes the EGL major version into slot 0 and the minor into slot 1; neither is used
        // afterwards.
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            eglDisplay = EGL14.EGL_NO_DISPLAY
            throw RuntimeException("unable to initialize EGL14")
        }
        // A var, because the recordable pair may be appended before the terminator.
        var attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGLExt.EGL_OPENGL_ES3_BIT_KHR
        )
        if (flags and FLAG_RECORDABLE != 0) {
            // EGL attribute lists are key and value pairs, so the flag goes in as a pair.
            attributes += intArrayOf(EGL_RECORDABLE_ANDROID, 1)
        }
        // EGL_NONE must end the list; everything appended after it would be ignored.
        attributes += EGL14.EGL_NONE
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        // Asks for at most one matching config. A false return, or no config, fails construction.
        if (!EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, 1, count, 0) || configs[0] == null) {
            throw RuntimeException("unable to find an RGBA8888 GLES 3 EGLConfig")
        }
        eglConfig = configs[0]
        // Client version 3 matches the ES3 renderable bit requested in the config.
        val contextAttributes = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE)
        eglContext = EGL14.eglCreateContext(
            eglDisplay, eglConfig, sharedContext ?: EGL14.EGL_NO_CONTEXT, contextAttributes, 0
        )
        // Turns a failed eglCreateContext into an exception instead of leaving a dead context.
        checkEglError("eglCreateContext")
    }

    fun getEglContext(): EGLContext = eglContext

    /**
     * Destroys the context and lets go of the display; the object is unusable afterwards.
     */
    fun release() {
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            // Unbinding first lets the context be destroyed at once instead of staying alive while
            // it is current.
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroyContext(eglDisplay, eglContext)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(eglDisplay)
        }
        eglDisplay = EGL14.EGL_NO_DISPLAY
        eglContext = EGL14.EGL_NO_CONTEXT
        eglConfig = null
    }

    /**
     * @param surface a Surface or a SurfaceTexture
     */
    fun createWindowSurface(surface: Any): EGLSurface {
        // Only these two types are accepted, and anything else is rejected before EGL sees it.
        if (surface !is Surface && surface !is SurfaceTexture) {
            throw IllegalArgumentException("invalid surface: $surface")
        }
        val eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, surface, intArrayOf(EGL14.EGL_NONE), 0)
        checkEglError("eglCreateWindowSurface")
        return eglSurface ?: throw RuntimeException("surface was null")
    }

    fun createOffscreenSurface(width: Int, height: Int): EGLSurface {
        // A pbuffer needs its size given here, since it has no window to take it from.
        val attributes = intArrayOf(EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE)
        val eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig, attributes, 0)
        checkEglError("eglCreatePbufferSurface")
        return eglSurface ?: throw RuntimeException("surface was null")
    }

    fun querySurface(eglSurface: EGLSurface, what: Int): Int {
        val value = IntArray(1)
        // The result of eglQuerySurface is not checked; on failure the answer is 0, the array's
        // initial value.
        EGL14.eglQuerySurface(eglDisplay, eglSurface, what, value, 0)
        return value[0]
    }

    fun releaseSurface(eglSurface: EGLSurface) {
        EGL14.eglDestroySurface(eglDisplay, eglSurface)
    }

    fun makeCurrent(eglSurface: EGLSurface) {
        // The same surface serves for both drawing and reading.
        makeCurrentRead(eglSurface, eglSurface)
    }

    fun makeCurrentRead(drawSurface: EGLSurface, readSurface: EGLSurface) {
        if (!EGL14.eglMakeCurrent(eglDisplay, drawSurface, readSurface, eglContext)) {
            throw RuntimeException("eglMakeCurrent failed")
        }
    }

    /**
     * Reports failure as false rather than throwing.
     */
    fun swapBuffers(eglSurface: EGLSurface): Boolean = EGL14.eglSwapBuffers(eglDisplay, eglSurface)

    /**
     * @param nsecs the frame's time stamp in nanoseconds, passed on to the encoder
     */
    fun setPresentationTime(eglSurface: EGLSurface, nsecs: Long) {
        // Applies to the frame submitted by the next swapBuffers on this surface.
        EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, nsecs)
    }

    /**
     * Both the context and the draw surface must match what is current on the calling thread.
     */
    fun isCurrent(eglSurface: EGLSurface): Boolean =
        eglContext == EGL14.eglGetCurrentContext() && eglSurface == EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW)

    private fun checkEglError(op: String) {
        val error = EGL14.eglGetError()
        if (error != EGL14.EGL_SUCCESS) {
            throw RuntimeException(op + ": EGL error 0x" + Integer.toHexString(error))
        }
    }
}
