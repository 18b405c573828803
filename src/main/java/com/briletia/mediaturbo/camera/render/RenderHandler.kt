/*
 * Drives the camera preview on a Looper thread: every request arrives as a Message and runs in
 * handleMessage, so EGL, GL and camera calls happen on that one thread. MSG_SET_SURFACE builds an
 * EGL context and window surface, creates an OES texture wrapped in a SurfaceTexture and opens the
 * camera onto it. Each camera frame then posts MSG_DRAW_FRAME back here. drawFrame latches the
 * frame and lets RenderManager draw it. It can also read the pixels for a pending snapshot and
 * pass the drawn texture to the hardware encoder before it swaps buffers. MSG_RELEASE_ALL tears
 * down the encoder, the render manager, the camera, the SurfaceTexture, the window surface and
 * EGL, in that order.
 */
package com.briletia.mediaturbo.camera.render

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLES30
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import com.briletia.mediaturbo.camera.AspectRatioType
import com.briletia.mediaturbo.camera.CameraParam
import com.briletia.mediaturbo.camera.ResolutionType
import com.briletia.mediaturbo.camera.engine.CameraEngine
import com.briletia.mediaturbo.camera.entity.SnapInfoEntity
import com.briletia.mediaturbo.camera.listener.OnCaptureFrameListener
import com.briletia.mediaturbo.camera.listener.OnCompletionListener
import com.briletia.mediaturbo.codec.CodecParam
import com.briletia.mediaturbo.codec.HwEncoder
import com.briletia.mediaturbo.gles.egl.EglCore
import com.briletia.mediaturbo.gles.egl.WindowSurface
import com.briletia.mediaturbo.gles.util.BitmapUtil
import com.briletia.mediaturbo.gles.util.GLHelper
import java.nio.ByteBuffer

class RenderHandler(
    private val context: Context, looper: Looper
) : Handler(looper), SurfaceTexture.OnFrameAvailableListener {

    companion object {
        /**设置渲染画布诉求,传入第一个参数如果是[Surface]或[SurfaceHolder]则表示渲染的画布,
         * 如果传入的是[SurfaceTexture]则表示共享给其他画面*/
        const val MSG_SET_SURFACE = 1
        /**
         * Resets RenderManager's filters, viewport, framebuffers and textures, but keeps EGL, the
         * camera and the SurfaceTexture alive.
         */
        const val MSG_RELEASE_RENDER = 2
        /**停止渲染诉求，即不再更新画面*/
        const val MSG_RELEASE_ALL = 3
        /**描画帧诉求*/
        const val MSG_DRAW_FRAME = 4
        /**开始编码诉求,传入结果文件路径*/
        const val MSG_START_ENCODING = 5
        /**结束编码诉求*/
        const val MSG_STOP_ENCODING = 6
        /**解开绑定此时渲染的相机诉求*/
        const val MSG_DETACH_CAMERA = 8
        const val MSG_UNUSED_9 = 9
        /**设置快照诉求*/
        const val MSG_SNAP = 10
        const val MSG_UNUSED_11 = 11
        const val MSG_UNUSED_12 = 12
        const val MSG_UNUSED_13 = 13
        const val MSG_UNUSED_14 = 14
        const val MSG_UNUSED_15 = 15
        /**设置手电筒*/
        const val MSG_SET_TORCH = 16
        /**设置画布分辨率与比例类型*/
        const val MSG_SET_RESOLUTION = 17
        /**设置闪光灯*/
        const val MSG_SET_FLASH = 18
        private val TAG = RenderHandler::class.java.simpleName
    }

    /**
     * Passed to the encoder when encoding starts. It is also called with the snapshot's filePath
     * after a frame is captured. Reassigning it later does not change the listener an already
     * started encoder holds.
     */
    var completionListener: OnCompletionListener? = null
    /**
     * captureListener, capturePending and snapInfo are set together by requestSnap and consumed by
     * the next drawFrame. That call clears the first two but leaves snapInfo in place.
     */
    private var captureListener: OnCaptureFrameListener? = null
    private var capturePending = false
    private var snapInfo: SnapInfoEntity? = null
    private var eglCore: EglCore? = null
    private var windowSurface: WindowSurface? = null
    private var surfaceTexture: SurfaceTexture? = null
    /**
     * GL name of the OES texture that receives camera frames; it stays 0 until a surface is set
     * up.
     */
    private var textureId = 0
    /**
     * Gates encodeFrame in drawFrame; it is true only between startEncoding and stopEncoding.
     */
    private var encoding = false
    private var encoder: HwEncoder? = null
    /**描画管理器*/
    private val renderManager by lazy { RenderManager(context) }
    /**矩阵数值*/
    private val transformMatrix = FloatArray(16)


    /**
     * MSG_START_ENCODING starts encoding (obj is the path, arg1 the bit rate), MSG_STOP_ENCODING
     * stops it, and MSG_RELEASE_ALL tears everything down.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // Any other obj type falls through the when and is silently ignored.
            MSG_SET_SURFACE -> when (val obj = msg.obj) {//根据传入类别分别初始化渲染画布
                is SurfaceHolder -> setupSurface(obj.surface)
                is Surface -> setupSurface(obj)
                is SurfaceTexture -> setupTexture(obj)
            }
            MSG_RELEASE_RENDER -> releaseRender()
            MSG_RELEASE_ALL -> stopRender()
            MSG_DRAW_FRAME -> drawFrame()
            // If obj is not a String, no encoding is started. arg1 carries the bit rate.
            MSG_START_ENCODING -> (msg.obj as? String)?.let { startEncoding(it, msg.arg1) }
            MSG_STOP_ENCODING -> stopEncoding()
            MSG_DETACH_CAMERA -> detachCamera()
            MSG_SNAP -> (msg.obj as? SnapInfoEntity)?.let { requestSnap(it) }
            MSG_SET_TORCH -> (msg.obj as? Boolean)?.let { setTorch(it) }
            // arg1 and arg2 are ordinals into the enum values arrays, so arg1 = 0 picks the first
            // ResolutionType; an out-of-range ordinal throws ArrayIndexOutOfBoundsException.
            MSG_SET_RESOLUTION -> setResolution(
                ResolutionType.values()[msg.arg1], AspectRatioType.values()[msg.arg2]
            )
            MSG_SET_FLASH -> (msg.obj as? Boolean)?.let {
                setFlash(it)
            }
        }
    }

    private fun setFlash(it:Boolean){
        renderManager.setFlash(it,context)
    }

    /**
     * The window surface is made current before createOESTexture because GL calls need a current
     * context on this thread. Opening the camera onto the new SurfaceTexture is what later
     * triggers onFrameAvailable.
     */
    private fun setupSurface(surface: Surface) {
        val eglCore = EglCore(null, 1)
        windowSurface = WindowSurface(eglCore, surface, false)
        windowSurface?.makeCurrent()
        this.eglCore = eglCore
        // Depth testing and face culling are turned off so the drawn quads are never discarded by
        // depth or winding.
        GLES30.glDisable(GLES30.GL_DEPTH_TEST)
        GLES30.glDisable(GLES30.GL_CULL_FACE)
        textureId = GLHelper.createOESTexture()
        val surfaceTexture = SurfaceTexture(textureId)
        surfaceTexture.setOnFrameAvailableListener(this)
        CameraEngine.getInstance().openCamera(context, surfaceTexture)//关联相机到txt
        this.surfaceTexture = surfaceTexture
    }

    /**
     * Same steps as setupSurface, but the window surface renders into the given SurfaceTexture.
     * The camera still gets its own new SurfaceTexture.
     */
    private fun setupTexture(surfaceTexture: SurfaceTexture) {
        val eglCore = EglCore(null, 1)
        windowSurface = WindowSurface(eglCore, surfaceTexture)
        windowSurface?.makeCurrent()
        this.eglCore = eglCore
        GLES30.glDisable(GLES30.GL_DEPTH_TEST)
        GLES30.glDisable(GLES30.GL_CULL_FACE)
        textureId = GLHelper.createOESTexture()
        val surface = SurfaceTexture(textureId)
        surface.setOnFrameAvailableListener(this)
        CameraEngine.getInstance().openCamera(context, surface)
        this.surfaceTexture = surface
    }

    /**
     * Posts a message instead of drawing here, so each frame is drawn through the queue in order
     * with other requests.
     */
    override fun onFrameAvailable(texture: SurfaceTexture?) {
        sendMessage(obtainMessage(MSG_DRAW_FRAME))
    }

    private fun releaseRender() {
        // Made current first because the reset calls below issue GL commands.
        windowSurface?.makeCurrent()
        renderManager.resetFilters()
        renderManager.resetViewport()
        renderManager.resetFrameBuffers()
        renderManager.resetTextures()
    }

    private fun stopRender() {//停止绘制
        // Encoding stops first so no frame is encoded during teardown. The window surface is
        // released before the EglCore it was built on.
        stopEncoding()
        renderManager.release()
        CameraEngine.getInstance().also {
            it.stopPreview()
            it.releaseCamera()
        }
        surfaceTexture?.let {
            it.release()
            surfaceTexture = null
        }
        windowSurface?.let {
            it.release()
            windowSurface = null
        }
        eglCore?.let {
            it.release()
            eglCore = null
        }
        CodecParam.getInstance().reset()
    }

    //是整个渲染的关键
    private fun drawFrame() {
        // Returns early before setup or after stopRender, when no SurfaceTexture exists.
        val it = surfaceTexture ?: return
        windowSurface?.makeCurrent()
        // Latches the newest camera frame into the OES texture. This needs the context made
        // current on the line above.
        it.updateTexImage()
        it.getTransformMatrix(transformMatrix)
        // This local value shadows the field; it holds RenderManager's output texture, which is
        // the texture that gets encoded.
        val textureId = renderManager.drawFrame(textureId, transformMatrix)
        //快照
        if (capturePending) {
            windowSurface?.run {
                captureListener?.onCaptureFrame(
                    this.readPixels(snapInfo?.clipRect),
                    snapInfo?.clipRect?.width() ?: this.getWidth(),
                    snapInfo?.clipRect?.height() ?: this.getHeight()
                )
                // Fires right after the capture callback returns, including when that callback
                // skipped saving because of a zero size.
                snapInfo?.let { completionListener?.onCompletion(it.filePath) }
            }
            // One-shot: each requestSnap captures exactly one following frame.
            capturePending = false
            captureListener = null
        }
        // The SurfaceTexture timestamp, in nanoseconds, is passed along with each frame.
        if (encoding) {
            //编码
            encoder?.encodeFrame(textureId, it.timestamp)
        }
        windowSurface?.swapBuffers()
    }

    private fun detachCamera() {
        surfaceTexture?.let { CameraEngine.getInstance().detachCamera(context, it) }
    }

    /**
     * Does nothing when no EGL context exists yet. An existing encoder is reused, so bitRate only
     * takes effect when a new encoder is created. The encoder is given this EGL context.
     */
    private fun startEncoding(path: String, bitRate: Int) {
        val eglCore = this.eglCore ?: return
        if (encoder == null) {
            encoder = HwEncoder(bitRate)
        }
        encoder?.setOnCompletionListener(completionListener)
        encoder?.start(eglCore.getEglContext(), path)
        encoding = true
    }

    private fun stopEncoding() {
        // The guard makes repeated stops no-ops. Clearing encoder means the next start builds a
        // new one with its own bit rate.
        if (!encoding) return
        encoding = false
        encoder?.stop()
        encoder = null
    }

    /**
     * With no clipRect, the buffer is scaled up to the configured picture width: a pictureWidth of
     * 4000 and a surface width of 1000 give scale 4.0. A crop keeps scale at 1.
     */
    private fun requestSnap(snapInfo: SnapInfoEntity) {
        this.snapInfo = snapInfo
        capturePending = true
        captureListener = object : OnCaptureFrameListener {
            override fun onCaptureFrame(buffer: ByteBuffer?, width: Int, height: Int) {
                // A zero dimension is logged and nothing is saved.
                if (width == 0 || height == 0) {
                    Log.e(TAG, "picture's width or height cannot be 0")
                    return
                }
                var scale = 1f
                if (snapInfo.clipRect == null) {
                    scale = CameraParam.getInstance().getPictureWidth().toFloat() / width
                }
                BitmapUtil.saveBitmap(
                    snapInfo.filePath, buffer, scale, width, height, snapInfo.rotation
                )
                Log.d(TAG, "照片保存在：${snapInfo.filePath}")
            }
        }
    }

    private fun setTorch(isEnable: Boolean) {
        CameraEngine.getInstance().setTorch(isEnable)
    }

    private fun setResolution(resolutionType: ResolutionType, aspectRatioType: AspectRatioType) {
        // Ignored when no SurfaceTexture exists yet.
        surfaceTexture?.let {
            CameraEngine.getInstance().setResolution(context, resolutionType, aspectRatioType, it)
        }
    }

}
