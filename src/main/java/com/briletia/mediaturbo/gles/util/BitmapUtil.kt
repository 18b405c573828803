package com.briletia.mediaturbo.gles.util

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer

object BitmapUtil {
    private const val TAG = "BitmapUtil"

    /**
     * Saves RGBA pixels read from GL as a JPEG: flipped upright (GL rows run bottom to top), scaled
     * by scale and turned by rotation degrees. Returns false when there are no pixels or the file
     * cannot be written.
     */
    fun saveBitmap(path: String, buffer: ByteBuffer?, scale: Float, width: Int, height: Int, rotation: Int): Boolean {
        if (buffer == null || width <= 0 || height <= 0) {
            return false
        }
        val pixels = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        buffer.rewind()
        pixels.copyPixelsFromBuffer(buffer)
        val matrix = Matrix()
        matrix.postScale(scale, -scale)
        matrix.postRotate(rotation.toFloat())
        val picture = Bitmap.createBitmap(pixels, 0, 0, width, height, matrix, true)
        return try {
            File(path).parentFile?.mkdirs()
            FileOutputStream(path).use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: IOException) {
            Log.e(TAG, "cannot save $path", e)
            false
        } finally {
            if (picture !== pixels) {
                picture.recycle()
            }
            pixels.recycle()
        }
    }
}
