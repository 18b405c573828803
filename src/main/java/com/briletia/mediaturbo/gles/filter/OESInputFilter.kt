/*
 * Samples an external OES texture, such as one fed by a SurfaceTexture, through shaders that apply
 * a transform matrix to texture coordinates and an MVP matrix to positions. onInit switches the
 * target to GL_TEXTURE_EXTERNAL_OES and looks up the transform uniform, and onApplyUniforms
 * uploads transformMatrix, which callers may set before drawing.
 */
package com.briletia.mediaturbo.gles.filter

import android.opengl.GLES11Ext
import android.opengl.GLES30
import android.opengl.Matrix

/**
 * 外部OES纹理（SurfaceTexture）输入用滤镜
 */
class OESInputFilter : NormalFilter(vertexShader = VERTEX_SHADER, fragmentShader = FRAGMENT_SHADER) {
    companion object {
        private const val VERTEX_SHADER =
            """
            attribute vec4 aPosition;
            attribute vec4 aTextureCoord;
            varying vec2 vTextureCoord;
            uniform mat4 uMVPMatrix;
            uniform mat4 uTransformMatrix;
            void main() {
                gl_Position = uMVPMatrix * aPosition;
                vTextureCoord = (uTransformMatrix * aTextureCoord).xy;
            }
        """

        private const val FRAGMENT_SHADER =
            """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            uniform samplerExternalOES uTextureUnit;
            varying vec2 vTextureCoord;
            void main() {
                gl_FragColor = texture2D(uTextureUnit, vTextureCoord);
            }
        """
    }

    private var transformMatrixLocation = 0
    /**
     * Stays null until set; onApplyUniforms then fills it with the identity so the coordinates
     * pass through unchanged.
     */
    var transformMatrix: FloatArray? = null

    override fun onInit() {
        super.onInit()
        textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES
        transformMatrixLocation = GLES30.glGetUniformLocation(program, "uTransformMatrix")
    }

    override fun onApplyUniforms() {
        var transformMatrix = this.transformMatrix
        if (transformMatrix == null) {
            transformMatrix = FloatArray(16)
            this.transformMatrix = transformMatrix
            android.opengl.Matrix.setIdentityM(transformMatrix, 0)
        }
        GLES30.glUniformMatrix4fv(transformMatrixLocation, 1, false, transformMatrix, 0)
    }

    override fun updateProjection() {
        // 根据视图与帧的宽高比计算投影矩阵
        if (viewWidth.toFloat() / viewHeight > frameWidth.toFloat() / frameHeight) {
            val scale = viewHeight.toFloat() / frameHeight;
            Matrix.orthoM(mvpMatrix, 0, -frameWidth * scale / viewWidth, frameWidth * scale / viewWidth, -1f, 1f, 0f, 1f);
        } else {
            val scale = viewWidth.toFloat() / frameWidth;
            Matrix.orthoM(mvpMatrix, 0, -1f, 1f, -frameHeight * scale / viewHeight, frameHeight * scale / viewHeight, 0f, 1f);
        }
    }
}
