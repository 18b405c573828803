/*
 * Recording runs on a dedicated HandlerThread, and everything that touches the codec, the muxer or
 * the encoder's EGL objects runs there through posted messages. start posts prepare. Each
 * encodeFrame call comes from the renderer's thread, fences the renderer's commands and posts
 * drawFrame. stop posts finish behind any frames still queued. drawFrame first drains output from
 * earlier frames, then draws the shared texture onto the codec's input surface. finish sends end
 * of stream, drains the rest, releases everything and only then reports the path. Only handler and
 * thread are touched on the caller's side; nulling them is what turns later calls into no-ops.
 */
package com.briletia.mediaturbo.codec

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.opengl.EGLContext
import android.opengl.GLES30
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.Surface
import com.briletia.mediaturbo.camera.listener.OnCompletionListener
import com.briletia.mediaturbo.gles.egl.EglCore
import com.briletia.mediaturbo.gles.egl.WindowSurface
import com.briletia.mediaturbo.gles.filter.NormalFilter
import com.briletia.mediaturbo.gles.util.GLHelper
import java.io.IOException

/**
 * Records textures to an MP4 with the hardware H.264 encoder. It draws each texture onto the
 * encoder's input surface from its own thread, with a GL context shared with the renderer's, and
 * writes the encoded stream with MediaMuxer. stop() finishes the file and then reports its path.
 */
class HwEncoder(private val bitRate: Int) {
    companion object {
        private val TAG = HwEncoder::class.java.simpleName
        /**
         * Each dequeueOutputBuffer waits at most this long (10 ms). An ordinary drain gives up
         * after one empty wait, so each frame costs at most about 10 ms of waiting.
         */
        private const val TIMEOUT_US = 10_000L
        /** How long the end of the stream is waited for, in dequeue timeouts (about 1 s). */
        private const val END_OF_STREAM_TRIES = 100
        /**
         * The same full-surface quad as the renderer's, with unflipped texture corners, so the
         * texture is copied onto the encoder surface as it is.
         */
        private val VERTICES = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
        private val TEXTURE_COORDS = floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)
    }

    private var completionListener: OnCompletionListener? = null
    private var thread: HandlerThread? = null
    private var handler: Handler? = null
    private var codec: MediaCodec? = null
    private var muxer: MediaMuxer? = null
    /**
     * Stays -1 until the encoder reports its output format; only then does the muxer get its
     * track.
     */
    private var trackIndex = -1
    /**
     * Guards both writeSampleData and muxer.stop in releaseAll, so neither is reached before
     * muxer.start has run.
     */
    private var muxerStarted = false
    private var eglCore: EglCore? = null
    private var inputSurface: WindowSurface? = null
    private var filter: NormalFilter? = null
    /**
     * Set at the start of prepare and cleared again if prepare fails; finish reports completion
     * only when it is still non-null.
     */
    private var path: String? = null
    private val bufferInfo = MediaCodec.BufferInfo()
    private val vertexBuffer = GLHelper.createFloatBuffer(VERTICES)
    private val textureBuffer = GLHelper.createFloatBuffer(TEXTURE_COORDS)

    fun setOnCompletionListener(listener: OnCompletionListener?) {
        completionListener = listener
    }

    /**
     * @param sharedContext the renderer's context, whose textures encodeFrame is given
     * @param path the MP4 file to write
     */
    fun start(sharedContext: EGLContext, path: String) {
        // The thread must be started before its looper is read for the Handler.
        val thread = HandlerThread("HwEncoder").also { it.start() }
        this.thread = thread
        // Posting prepare makes the codec, the muxer and the EGL context belong to the encoder
        // thread. Frames posted later queue behind it.
        handler = Handler(thread.looper).also { it.post { prepare(sharedContext, path) } }
    }

    /**
     * @param timestamp the frame's time in nanoseconds
     */
    fun encodeFrame(textureId: Int, timestamp: Long) {
        // Before start, or after stop, frames are dropped here.
        val handler = this.handler ?: return
        // Called on the renderer's thread: the fence lets the encoder's context wait until the
        // texture is drawn.
        val fence = GLES30.glFenceSync(GLES30.GL_SYNC_GPU_COMMANDS_COMPLETE, 0)
        // The flush sends the fence to the GPU. Without it, a glWaitSync in the encoder's context
        // could wait on a command that was never submitted.
        GLES30.glFlush()
        handler.post { drawFrame(textureId, timestamp, fence) }
    }

    fun stop() {
        // finish is queued after every pending drawFrame. quitSafely still runs messages already
        // queued before the looper exits, so the file is finished.
        handler?.post { finish() }
        thread?.quitSafely()
        // With handler null, later encodeFrame and stop calls do nothing.
        handler = null
        thread = null
    }

    private fun prepare(sharedContext: EGLContext, path: String) {
        this.path = path
        val param = CodecParam.getInstance()
        // The size comes from CodecParam, which the renderer sets on the first frame with a known
        // size, evened down by setVideoSize.
        val format = MediaFormat.createVideoFormat(param.mimeType, param.videoWidth, param.videoHeight)
        // Surface colour format: input arrives by drawing onto the codec's input surface, not
        // through input buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, param.frameRate)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, param.iFrameInterval)
        try {
            val codec = MediaCodec.createEncoderByType(param.mimeType)
            this.codec = codec
            // MediaCodec needs createInputSurface after configure and before start; this order
            // keeps to that.
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            val surface: Surface? = codec.createInputSurface()
            codec.start()
            // The muxer is created but not started; it can start only after it has a track, which
            // needs the codec's output format.
            muxer = MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            // Sharing the renderer's context makes the texture ids passed to encodeFrame valid
            // here. The recordable flag picks a config the codec's surface accepts.
            val eglCore = EglCore(sharedContext, EglCore.FLAG_RECORDABLE)
            this.eglCore = eglCore
            if (surface != null) {
                // Passing true means releasing this WindowSurface also releases the codec's
                // Surface. makeCurrent binds the new context to the encoder thread.
                inputSurface = WindowSurface(eglCore, surface, true).also { it.makeCurrent() }
            }
            // Only the output size is set, so the filter never gets a framebuffer. Its draws with
            // toScreen go to the bound window surface, with a viewport of the video size.
            filter = NormalFilter().also { it.setOutputSize(param.videoWidth, param.videoHeight) }
        } catch (e: IOException) {
            Log.e(TAG, "cannot start the encoder for $path", e)
            // Clearing path means finish reports no completion for a recording that never started.
            this.path = null
            releaseAll()
        } catch (e: IllegalStateException) {
            Log.e(TAG, "cannot start the encoder for $path", e)
            this.path = null
            releaseAll()
        }
    }

    private fun drawFrame(textureId: Int, timestamp: Long, fence: Long) {
        val surface = inputSurface ?: return
        // Collects output from earlier frames first, waiting at most one TIMEOUT_US when nothing
        // is ready.
        drain(false)
        surface.makeCurrent()
        // The wait happens on the GPU, so this thread does not block; the renderer's draw into
        // textureId completes before this context samples it.
        GLES30.glWaitSync(fence, 0, GLES30.GL_TIMEOUT_IGNORED)
        GLES30.glDeleteSync(fence)
        filter?.draw(textureId, vertexBuffer, textureBuffer, true)
        // The presentation time must be set before swapBuffers, which hands the frame to the
        // encoder.
        surface.setPresentationTime(timestamp)
        surface.swapBuffers()
    }

    private fun finish() {
        // codec is null when prepare failed and released everything.
        if (codec != null) {
            drain(true)
        }
        releaseAll()
        // Runs on the encoder thread after releaseAll has stopped the muxer, so the file is
        // complete when the listener hears of it.
        path?.let { completionListener?.onCompletion(it) }
    }

    /**
     * Moves encoded data to the muxer. At the end of input it keeps going until the encoder marks
     * the end of the stream, or gives up after END_OF_STREAM_TRIES empty waits.
     */
    private fun drain(endOfStream: Boolean) {
        val codec = this.codec ?: return
        if (endOfStream) {
            // With surface input, end of stream is signalled on the codec rather than with a
            // flagged input buffer.
            codec.signalEndOfInputStream()
        }
        var tries = 0
        while (true) {
            val index = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US)
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // An ordinary drain stops at the first empty wait. At end of stream, for example,
                // 100 empty waits of 10 ms each end the loop after about a second.
                if (!endOfStream || ++tries >= END_OF_STREAM_TRIES) {
                    break
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                val muxer = this.muxer ?: break
                // Happens once per stream, before any encoded frame: the new format becomes the
                // muxer's only track and the muxer starts.
                trackIndex = muxer.addTrack(codec.outputFormat)
                muxer.start()
                muxerStarted = true
            } else if (index >= 0) {
                val data = codec.getOutputBuffer(index)
                // The codec config data already travels in the output format given to addTrack, so
                // its size is zeroed to keep it out of the samples.
                if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                    bufferInfo.size = 0
                }
                // Samples that arrive before the muxer has started are released without being
                // written.
                if (data != null && bufferInfo.size > 0 && muxerStarted) {
                    data.position(bufferInfo.offset)
                    data.limit(bufferInfo.offset + bufferInfo.size)
                    muxer?.writeSampleData(trackIndex, data, bufferInfo)
                }
                // Every dequeued buffer goes back to the codec, written or not; otherwise it runs
                // out of output buffers.
                codec.releaseOutputBuffer(index, false)
                if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                    break
                }
            }
        }
    }

    private fun releaseAll() {
        codec?.let {
            try {
                // stop throws IllegalStateException when the codec never reached start, as after a
                // failure in prepare.
                it.stop()
            } catch (e: IllegalStateException) {
                Log.w(TAG, "encoder was not running")
            }
            it.release()
        }
        codec = null
        muxer?.let {
            if (muxerStarted) {
                it.stop()
            }
            it.release()
        }
        muxer = null
        muxerStarted = false
        // The filter's GL objects are freed while the encoder's context still exists; the surface
        // and then the context go last.
        filter?.release()
        filter = null
        inputSurface?.release()
        inputSurface = null
        eglCore?.release()
        eglCore = null
    }
}
