package com.briletia.mediaturbo.camera.render

import android.content.Context
import android.content.pm.PackageManager
import android.opengl.GLES11Ext
import android.opengl.GLES30
import com.briletia.mediaturbo.camera.CameraParam
import com.briletia.mediaturbo.camera.engine.CameraEngine
import com.briletia.mediaturbo.codec.CodecParam
import com.briletia.mediaturbo.gles.filter.BaseFilter
import com.briletia.mediaturbo.gles.filter.NormalFilter
import com.briletia.mediaturbo.gles.filter.OESInputFilter
import com.briletia.mediaturbo.gles.util.GLHelper

/**
 * The filter chain on the GL thread: the camera's OES texture is turned upright into a frame-sized
 * texture, smoothed when beauty is on, then drawn to the view. The frame-sized texture is what the
 * encoder records. Filters are made on the first frame and again after a reset.
 */
class RenderManager(private val context: Context) {
    companion object {
        /** A full-view quad as a triangle strip, and its texture corners. */
        private val VERTICES = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
        private val TEXTURE_COORDS = floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)

        /** Averages each pixel with four neighbours 2 px away, half and half with the original. */
        private const val BEAUTY_SHADER =
            """
            precision mediump float;
            uniform sampler2D uTextureUnit;
            varying vec2 vTextureCoord;
            uniform vec2 uStep;
            void main() {
                vec4 color = texture2D(uTextureUnit, vTextureCoord);
                vec4 blur = texture2D(uTextureUnit, vTextureCoord + vec2(uStep.x, 0.0))
                        + texture2D(uTextureUnit, vTextureCoord - vec2(uStep.x, 0.0))
                        + texture2D(uTextureUnit, vTextureCoord + vec2(0.0, uStep.y))
                        + texture2D(uTextureUnit, vTextureCoord - vec2(0.0, uStep.y));
                gl_FragColor = mix(color, blur / 4.0, 0.5);
            }
        """
    }

    private val vertexBuffer = GLHelper.createFloatBuffer(VERTICES)
    private val textureBuffer = GLHelper.createFloatBuffer(TEXTURE_COORDS)
    private var inputFilter: OESInputFilter? = null
    private var beautyFilter: NormalFilter? = null
    private var displayFilter: NormalFilter? = null
    private var frameWidth = 0
    private var frameHeight = 0
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Draws one camera frame to the current surface and returns the texture that holds it upright
     * at frame size.
     */
    fun drawFrame(textureId: Int, transformMatrix: FloatArray): Int {
        val param = CameraParam.getInstance()
        val input = inputFilter ?: OESInputFilter().also { inputFilter = it }
        val beauty = beautyFilter ?: object : NormalFilter(fragmentShader = BEAUTY_SHADER) {
            private var stepLocation = 0

            override fun onInit() {
                super.onInit()
                stepLocation = GLES30.glGetUniformLocation(program, "uStep")
            }

            override fun onApplyUniforms() {
                GLES30.glUniform2f(stepLocation, 2f / maxOf(1, frameWidth), 2f / maxOf(1, frameHeight))
            }
        }.also { beautyFilter = it }
        val display = displayFilter ?: NormalFilter().also { displayFilter = it }
        updateSizes(param, listOf(input, beauty, display))

        input.transformMatrix = transformMatrix
        var id = input.process(textureId, vertexBuffer, textureBuffer)
        if (param.beautyEnabled) {
            id = beauty.process(id, vertexBuffer, textureBuffer)
        }
        display.draw(id, vertexBuffer, textureBuffer, true)
        return id
    }

    /**
     * Frame size from the camera's preview as displayed, view size from the surface (the frame
     * size until the surface reports one).
     */
    private fun updateSizes(param: CameraParam, filters: List<BaseFilter>) {
        val width = param.getFrameWidth()
        val height = param.getFrameHeight()
        if (width > 0 && height > 0 && (width != frameWidth || height != frameHeight)) {
            frameWidth = width
            frameHeight = height
            // The display filter draws to the view only, so it needs no framebuffer.
            filters.take(2).forEach { it.setInputSize(width, height) }
            // The upright frame texture is both the OES filter's output and its frame size.
            filters[0].setOutputSize(width, height)
            CodecParam.getInstance().setVideoSize(width, height)
        }
        val surfaceWidth = if (param.viewWidth > 0) param.viewWidth else frameWidth
        val surfaceHeight = if (param.viewHeight > 0) param.viewHeight else frameHeight
        if (surfaceWidth != viewWidth || surfaceHeight != viewHeight) {
            viewWidth = surfaceWidth
            viewHeight = surfaceHeight
            filters[2].setOutputSize(surfaceWidth, surfaceHeight)
        }
    }

    /**
     * Flash for pictures, on devices that have one.
     */
    fun setFlash(enable: Boolean, context: Context) {
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            return
        }
        CameraEngine.getInstance().setFlashMode(enable)
    }

    /** Releases the filters; the next frame makes them again. */
    fun resetFilters() {
        inputFilter?.release()
        beautyFilter?.release()
        displayFilter?.release()
        inputFilter = null
        beautyFilter = null
        displayFilter = null
        frameWidth = 0
        frameHeight = 0
        viewWidth = 0
        viewHeight = 0
    }

    /** The next frame takes the view size afresh. */
    fun resetViewport() {
        viewWidth = 0
        viewHeight = 0
        GLES30.glViewport(0, 0, CameraParam.getInstance().viewWidth, CameraParam.getInstance().viewHeight)
    }

    fun resetFrameBuffers() {
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0)
    }

    fun resetTextures() {
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0)
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
    }

    fun release() {
        resetFilters()
        resetTextures()
    }
}
