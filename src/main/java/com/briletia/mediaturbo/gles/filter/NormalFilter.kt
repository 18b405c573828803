/*
 * Draws a texture with a program that is built lazily on the first draw, so it is compiled on
 * whichever thread has the GL context current. setInputSize and setOutputSize only record sizes
 * and refresh the projection; the framebuffer comes from resize when the scaled input size
 * changes. process draws offscreen and hands back the framebuffer's texture. draw with toScreen
 * renders into the currently bound EGL surface at the output size. release clears the initialized
 * flag, so a filter can be reused after a reset and rebuilds its program on the next draw.
 */
package com.briletia.mediaturbo.gles.filter

import android.opengl.GLES30
import android.opengl.Matrix
import com.briletia.mediaturbo.gles.util.GLHelper
import java.nio.FloatBuffer

/**
 * Draws a 2D texture unchanged, to the screen or into its own framebuffer (input size times
 * scale). Subclasses give other shaders and uniforms.
 */
open class NormalFilter(
    private val vertexShader: String = VERTEX_SHADER,
    private val fragmentShader: String = FRAGMENT_SHADER
) : BaseFilter() {
    companion object {
        const val VERTEX_SHADER =
            """
            attribute vec4 aPosition;
            attribute vec4 aTextureCoord;
            varying vec2 vTextureCoord;
            uniform mat4 uMVPMatrix;
            void main() {
                gl_Position = uMVPMatrix * aPosition;
                vTextureCoord = aTextureCoord.xy;
            }
        """

        const val FRAGMENT_SHADER =
            """
            precision mediump float;
            uniform sampler2D uTextureUnit;
            varying vec2 vTextureCoord;
            void main() {
                gl_FragColor = texture2D(uTextureUnit, vTextureCoord);
            }
        """
    }

    /**
     * False until the first draw and again after release; it decides whether onInit runs.
     */
    private var initialized = false

    init {
        // The matrix starts as identity, so the quad fills its target until updateProjection
        // changes it.
        Matrix.setIdentityM(mvpMatrix, 0)
    }

    override fun onInit() {
        // The program is 0 when compiling or linking fails, and draw then uses program 0.
        program = GLHelper.createProgram(vertexShader, fragmentShader)
        // Subclass shaders must keep these names: aPosition, aTextureCoord, uMVPMatrix and
        // uTextureUnit.
        positionLocation = GLES30.glGetAttribLocation(program, "aPosition")
        texCoordLocation = GLES30.glGetAttribLocation(program, "aTextureCoord")
        mvpMatrixLocation = GLES30.glGetUniformLocation(program, "uMVPMatrix")
        samplerLocation = GLES30.glGetUniformLocation(program, "uTextureUnit")
    }

    /**
     * Sets the uniforms a subclass's shader adds, with its program in use.
     */
    open fun onApplyUniforms() {
    }

    /**
     * The framebuffer is made again only when the size changes.
     */
    override fun setInputSize(width: Int, height: Int) {
        // Compares with the scaled size. With scale 0.5 and an existing 640x360 framebuffer,
        // setInputSize(1280, 720) makes no new one, while setInputSize(1920, 1080) does.
        if (framebuffer == 0 || frameWidth != (width * scale).toInt() || frameHeight != (height * scale).toInt()) {
            resize(width, height)
        }
        // Runs on every call, even when the framebuffer is kept.
        updateProjection()
    }

    override fun setOutputSize(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
        updateProjection()
    }

    override fun draw(textureId: Int, vertexBuffer: FloatBuffer, textureBuffer: FloatBuffer, toScreen: Boolean) {
        if (!initialized) {
            onInit()
            initialized = true
        }
        if (toScreen) {
            // Framebuffer 0 is the current EGL surface, sized by the output size.
            GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0)
            GLES30.glViewport(0, 0, viewWidth, viewHeight)
        } else {
            GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebuffer)
            GLES30.glViewport(0, 0, frameWidth, frameHeight)
        }
        GLES30.glUseProgram(program)
        // The buffers are shared between filters and callers, so each read starts again from the
        // first float. Two floats per vertex over four strip vertices make up the quad.
        vertexBuffer.position(0)
        GLES30.glVertexAttribPointer(positionLocation, 2, GLES30.GL_FLOAT, false, 0, vertexBuffer)
        GLES30.glEnableVertexAttribArray(positionLocation)
        textureBuffer.position(0)
        GLES30.glVertexAttribPointer(texCoordLocation, 2, GLES30.GL_FLOAT, false, 0, textureBuffer)
        GLES30.glEnableVertexAttribArray(texCoordLocation)
        GLES30.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0)
        // Called after glUseProgram, since uniforms apply to the program in use.
        onApplyUniforms()
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0)
        GLES30.glBindTexture(textureTarget, textureId)
        // Unit 0 matches the GL_TEXTURE0 activated above.
        GLES30.glUniform1i(samplerLocation, 0)
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4)
        GLES30.glDisableVertexAttribArray(positionLocation)
        GLES30.glDisableVertexAttribArray(texCoordLocation)
        // Unbinding the texture, the program and, for offscreen draws, the framebuffer leaves the
        // state clean for the next filter or caller.
        GLES30.glBindTexture(textureTarget, 0)
        GLES30.glUseProgram(0)
        if (!toScreen) {
            GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0)
        }
    }

    /**
     * Draws into the framebuffer and returns its texture; with no framebuffer yet (no input size)
     * the input passes through.
     */
    override fun process(textureId: Int, vertexBuffer: FloatBuffer, textureBuffer: FloatBuffer): Int {
        // Without a framebuffer, no draw happens and the input id is returned, so the chain still
        // yields a texture.
        if (framebuffer == 0) {
            return textureId
        }
        draw(textureId, vertexBuffer, textureBuffer, false)
        return texture
    }

    /**
     * The program goes with the framebuffer, so the next draw compiles it again.
     */
    override fun release() {
        super.release()
        // The next draw runs onInit again.
        initialized = false
    }
}
