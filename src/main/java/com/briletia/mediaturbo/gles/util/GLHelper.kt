/*
 * Each helper issues raw GLES 3 calls and so needs a current context on the calling thread.
 * createOESTexture and createFrameBuffer both set their parameters with the shared
 * setTextureParameters while the texture is bound. Both leave the texture, and the framebuffer
 * too, unbound when they return. createProgram compiles through loadShader and signals failure
 * with 0 instead of throwing. checkGlError only logs. createFloatBuffer prepares vertex data in
 * the form glVertexAttribPointer reads from client memory.
 */
package com.briletia.mediaturbo.gles.util

import android.opengl.GLES11Ext
import android.opengl.GLES30
import android.util.Log
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * GL helpers for the thread whose EGL context is current: textures, framebuffers, programs.
 */
object GLHelper {
    private const val TAG = "GLHelper"

    /**
     * A texture on the external (OES) target that a SurfaceTexture fills with camera frames.
     */
    fun createOESTexture(): Int {
        val textures = IntArray(1)
        // The texture is bound while its parameters are set, then unbound so that later 2D or OES
        // binds are not affected.
        GLES30.glGenTextures(1, textures, 0)
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
        setTextureParameters(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        checkGlError("createOESTexture")
        return textures[0]
    }

    /**
     * Makes a width x height RGBA texture and a framebuffer that draws into it; their names are put
     * at index 0 of the arrays.
     */
    fun createFrameBuffer(frames: IntArray, textures: IntArray, width: Int, height: Int) {
        GLES30.glGenFramebuffers(1, frames, 0)
        GLES30.glGenTextures(1, textures, 0)
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[0])
        // Null data allocates storage with undefined contents; the first draw into the framebuffer
        // fills it.
        GLES30.glTexImage2D(
            GLES30.GL_TEXTURE_2D, 0, GLES30.GL_RGBA, width, height, 0,
            GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, null
        )
        setTextureParameters(GLES30.GL_TEXTURE_2D)
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, frames[0])
        // The texture becomes colour attachment 0, the target of fragment output.
        GLES30.glFramebufferTexture2D(
            GLES30.GL_FRAMEBUFFER, GLES30.GL_COLOR_ATTACHMENT0, GLES30.GL_TEXTURE_2D, textures[0], 0
        )
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0)
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0)
        // Errors are only logged, so a failed creation still returns with whatever names GL
        // generated.
        checkGlError("createFrameBuffer")
    }

    private fun setTextureParameters(target: Int) {
        // Linear filtering with no mipmaps, and clamping to the edge; these are also the only
        // settings external OES textures accept.
        GLES30.glTexParameteri(target, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR)
        GLES30.glTexParameteri(target, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR)
        GLES30.glTexParameteri(target, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE)
        GLES30.glTexParameteri(target, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE)
    }

    /**
     * Compiles and links the two shaders; returns 0 (and logs why) when either step fails.
     */
    fun createProgram(vertexSource: String, fragmentSource: String): Int {
        val vertexShader = loadShader(GLES30.GL_VERTEX_SHADER, vertexSource)
        val fragmentShader = loadShader(GLES30.GL_FRAGMENT_SHADER, fragmentSource)
        // Either shader returning 0 means a compile failure that loadShader has already logged.
        if (vertexShader == 0 || fragmentShader == 0) {
            return 0
        }
        val program = GLES30.glCreateProgram()
        GLES30.glAttachShader(program, vertexShader)
        GLES30.glAttachShader(program, fragmentShader)
        GLES30.glLinkProgram(program)
        val status = IntArray(1)
        GLES30.glGetProgramiv(program, GLES30.GL_LINK_STATUS, status, 0)
        // Deleting shaders that are still attached only flags them; GL frees them together with
        // the program.
        GLES30.glDeleteShader(vertexShader)
        GLES30.glDeleteShader(fragmentShader)
        if (status[0] != GLES30.GL_TRUE) {
            Log.e(TAG, "program link failed: " + GLES30.glGetProgramInfoLog(program))
            GLES30.glDeleteProgram(program)
            return 0
        }
        return program
    }

    private fun loadShader(type: Int, source: String): Int {
        val shader = GLES30.glCreateShader(type)
        GLES30.glShaderSource(shader, source)
        GLES30.glCompileShader(shader)
        val status = IntArray(1)
        GLES30.glGetShaderiv(shader, GLES30.GL_COMPILE_STATUS, status, 0)
        if (status[0] != GLES30.GL_TRUE) {
            Log.e(TAG, "shader $type compile failed: " + GLES30.glGetShaderInfoLog(shader))
            GLES30.glDeleteShader(shader)
            return 0
        }
        return shader
    }

    /**
     * Four bytes per float. A direct buffer in native order is what GL reads client vertex data
     * from. position(0) makes reading begin at the first coordinate.
     */
    fun createFloatBuffer(coords: FloatArray): FloatBuffer =
        ByteBuffer.allocateDirect(coords.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
            .apply {
                put(coords)
                position(0)
            }

    /**
     * Logs the GL error left by op, if any.
     */
    fun checkGlError(op: String) {
        // Reads one error flag per call; GL may hold further errors from earlier calls.
        val error = GLES30.glGetError()
        if (error != GLES30.GL_NO_ERROR) {
            Log.e(TAG, op + ": glError 0x" + Integer.toHexString(error))
        }
    }
}
