/*
 * Wraps one EGLSurface made through an EglCore, either on a window target or as an offscreen
 * pbuffer, and passes make-current, swap, presentation-time and release calls to that core with
 * the held surface. Only one surface is held at a time: creating again before releaseSurface
 * throws. Width and height are cached only for pbuffers and are otherwise queried from EGL.
 * getCurrentFrame needs this surface to be current and copies its pixels into a direct RGBA
 * buffer.
 */
package com.briletia.mediaturbo.gles.egl

import android.graphics.Rect
import android.opengl.EGL14
import android.opengl.EGLSurface
import android.opengl.GLES30
import android.util.Log
import com.briletia.mediaturbo.gles.util.GLHelper
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 用于EGL抽取公共的一些代码，主要包括：
 * 1. 创建和销毁EGLSurface
 * 2. EGL上下文的便捷切换
 * 3. Pbuffer Surface的宽高
 *
 */
open class EglSurfaceBase(eglCore: EglCore) {
    companion object {
        private val TAG = EglSurfaceBase::class.java.simpleName
    }

    // EGLSurfaces的上下文管理
    protected var eglCore: EglCore = eglCore

    // EGL Surface，或者是 EGL_NO_SURFACE
    private var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE

    /** 对应EGL Surface的宽高 */
    private var width = -1
    /**
     * -1 marks an unknown size, so the getters fall back to querying EGL; only
     * createOffscreenSurface sets real values.
     */
    private var height = -1


    /**
     * 创建WindowSurface
     * @param surface Surface
     */
    fun createWindowSurface(surface: Any) {
        // Creating over a held surface would lose it, so releaseSurface has to come first.
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            throw IllegalStateException("surface already created")
        }
        eglSurface = eglCore.createWindowSurface(surface)
    }

    /**
     * 创建OffscreenSurface
     * @param width 宽
     * @param height 高
     */
    fun createOffscreenSurface(width: Int, height: Int) {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            throw IllegalStateException("surface already created")
        }
        eglSurface = eglCore.createOffscreenSurface(width, height)
        // The this@ qualifier is needed because the parameters shadow the fields; the cached size
        // lets getWidth and getHeight skip the EGL query.
        this@EglSurfaceBase.width = width
        this@EglSurfaceBase.height = height
    }

    /**
     * 获取EGLSurface的宽
     * @return 对应EGL Surface的宽
     */
    fun getWidth(): Int =
        if (width < 0) {
            // Window surfaces have no cached size, so the size is asked of EGL on every call.
            eglCore.querySurface(eglSurface, EGL14.EGL_WIDTH)
        } else {
            width
        }


    /**
     * 获取EGLSurface的高
     * @return 高
     */
    fun getHeight(): Int =
        if (height < 0) {
            eglCore.querySurface(eglSurface, EGL14.EGL_HEIGHT)
        } else {
            height
        }


    /**
     * 释放当前的EGL Surface
     */
    fun releaseSurface() {
        eglCore.releaseSurface(eglSurface)
        // Resetting to EGL_NO_SURFACE and -1 sizes lets either create method be called again on
        // this object.
        eglSurface = EGL14.EGL_NO_SURFACE
        width = -1
        height = -1
    }

    /**
     * 把当前的EGL Surface设为当前绘制表面
     */
    fun makeCurrent() {
        eglCore.makeCurrent(eglSurface)
    }


    /**
     * 对当前的EGL线程中切换eglSurface和readSurface
     * @param readSurface 用于读取的Surface
     */
    fun makeCurrentRead(readSurface: EglSurfaceBase) {
        // Drawing goes to this surface while reads come from readSurface's EGLSurface.
        eglCore.makeCurrentRead(eglSurface, readSurface.eglSurface)
    }


    /**
     * 调用当前EGL上下文中的swapBuffers方法
     * @return true：成功
     */
    fun swapBuffers2(): Boolean {
        val result = eglCore.swapBuffers(eglSurface)
        // A failed swap is only logged; the caller decides what to do from the returned flag.
        if (!result) {
            Log.d(TAG, "WARNING: swapBuffers() failed")
        }
        return result
    }


    /**
     * 设置呈现时间戳
     * @param presentationTime 以ns为单位的时间戳
     */
    fun setPresentationTime(presentationTime: Long) {
        eglCore.setPresentationTime(eglSurface, presentationTime)
    }


    /**
     * 读取当前的可视的缓冲区
     * @param rect 读取区域，为null时读取整个Surface
     */
    fun getCurrentFrame(rect: Rect? = null): ByteBuffer? {
        // glReadPixels reads from whatever surface is current, so another bound surface would give
        // a different image.
        if (!eglCore.isCurrent(eglSurface)) {
            throw IllegalStateException("Expected EGL context/surface is not current");
        }
        // 未指定rect时读取整个Surface，y轴从底部开始计算
        val width = if (rect != null) rect.width() else getWidth()
        val height = if (rect != null) rect.height() else getHeight()
        val x = if (rect != null) rect.left else 0
        // GL rows count from the bottom while Rect counts from the top: on a surface 1080 high, a
        // rect with bottom 1000 gives y = 80; with no rect y is 0.
        val y = getHeight() - if (rect != null) rect.bottom else getHeight()
        // An empty area gives null rather than a zero-length buffer.
        if (width == 0 || height == 0) return null

        // Each pixel takes four bytes for GL_RGBA with GL_UNSIGNED_BYTE, so a 100x50 area needs
        // 20000 bytes.
        val buf = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.LITTLE_ENDIAN)
        GLES30.glReadPixels(
            x, y, width, height, GLES30.GL_RGBA,
            GLES30.GL_UNSIGNED_BYTE, buf
        )
        // Check for an OpenGL error
        GLHelper.checkGlError("glReadPixels");

        // The position goes back to 0 so callers read from the first pixel.
        buf.rewind()
        return buf
    }


}
