/*
 * Base for GLES filters that hold a shader program and an optional offscreen framebuffer with a
 * color texture sized to the input size times scale. Subclasses compile in onInit, draw in draw,
 * and render offscreen in process, which returns a texture id the next stage can sample. resize
 * allocates the framebuffer and release frees the program and framebuffer, so both need the GL
 * context current.
 */
package com.briletia.mediaturbo.gles.filter

import android.opengl.GLES30
import com.briletia.mediaturbo.gles.util.GLHelper
import java.nio.FloatBuffer

abstract class BaseFilter {
    companion object {
        /**
         * This is the number of floats in a column-major 4x4 matrix as used by
         * android.opengl.Matrix.
         */
        const val MATRIX_SIZE = 16 // 包含4x4
    }

    protected val inputTexture = 0
    /*
     * 纹理目标，默认是2D的纹理
     */
    protected var textureTarget = GLES30.GL_TEXTURE_2D
    protected var outputTexture = 0

    protected var positionLocation = 0 // 位置句柄
    protected var texCoordLocation = 0 // 纹理坐标句柄
    protected var mvpMatrixLocation = 0 // 变换矩阵句柄，这样就可以对投影做调整，以显示宽屏/长屏比，保持方面一致等
    val mvpMatrix = FloatArray(MATRIX_SIZE)

    var viewWidth = 0
    var viewHeight = 0

    protected var samplerLocation = 0
    protected var transformLocation = 0

    protected var program = 0

    protected var frameWidth = 0
    protected var frameHeight = 0

    protected var framebuffer = 0
    protected var texture = 0

    /*
     * 帧缓冲相对于输入尺寸的缩放比例
     */
    var scale = 1.0f

    abstract fun setInputSize(width: Int, height: Int);
    abstract fun setOutputSize(width: Int, height: Int);
    /**
     * 当View大小变化时，计算传递给projection投影矩阵的MVP矩阵
     */
    open fun updateProjection() {

    }
    abstract fun draw(textureId: Int, vertexBuffer: FloatBuffer, textureBuffer: FloatBuffer, toScreen: Boolean = true);
    open fun resize(width: Int, height: Int) {
        if (framebuffer != 0) {
            // A framebuffer of the same scaled size is kept: with scale 0.5, resizing to 1280x720
            // keeps a 640x360 buffer and returns early, while any other size frees it first.
            if (frameWidth != (width * scale).toInt() || frameHeight != (height * scale).toInt()) {
                releaseFramebuffer()
            } else {
                return
            }
        }

        // toInt truncates, so 1001 * 0.5 gives 500.
        frameWidth = (width * scale).toInt()
        frameHeight = (height * scale).toInt()

        val textures = IntArray(1)
        val frames = IntArray(1)
        GLHelper.createFrameBuffer(frames, textures, frameWidth,  frameHeight)
        framebuffer = frames[0]
        texture = textures[0]
    }
    abstract fun process(textureId:Int, vertexBuffer: FloatBuffer, textureBuffer: FloatBuffer): Int;
    protected  abstract fun onInit()
    private fun releaseFramebuffer() {
        if (texture != 0) {
            val textures = IntArray(1)
            textures[0] = texture
            GLES30.glDeleteTextures(1, textures, 0)
            texture = 0
        }
        if (framebuffer != 0) {
            val frames = IntArray(1)
            frames[0] = framebuffer
            GLES30.glDeleteFramebuffers(1, frames, 0)
            framebuffer = 0
        }
        frameWidth = 0
        frameHeight = 0
    }
    open fun release() {
        // A zero id means there is no program, so release can run more than once.
        if (program > 0) {
            GLES30.glDeleteProgram(program)
            program = 0
        }
        releaseFramebuffer()
    }
}
