/*
 * Extension functions that turn Bitmaps into PNG bytes or files and back, render Drawables and
 * Views into Bitmaps, and scale or center Bitmaps. Every encoder here writes PNG, which is
 * lossless, so the quality of 100 does not reduce the image.
 */
package com.t3.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap相关扩展函数
 *
 */

/**
 * Bitmap To ByteArray
 */
fun Bitmap.toBytes(): ByteArray {
    val output = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.PNG, 100, output)
    return output.toByteArray()
}

/**
 * ByteArray to Bitmap
 */
fun ByteArray.toBitmap(): Bitmap = BitmapFactory.decodeByteArray(this, 0, this.size)

/**
 * Drawable to Bitmap
 */
fun Drawable.toBitmap(): Bitmap {
    // Drawables with no intrinsic size report -1 here, and createBitmap rejects non-positive
    // sizes.
    val width = intrinsicWidth
    val height = intrinsicHeight
    // Opaque drawables need no alpha, so RGB_565 uses 2 bytes per pixel instead of 4.
    val config = if (opacity == PixelFormat.OPAQUE) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
    val bitmap = Bitmap.createBitmap(width, height, config)
    val canvas = Canvas(bitmap)
    this.setBounds(0, 0, width, height)
    this.draw(canvas)
    return bitmap
}

/**
 * Bitmap to Drawable
 */
fun Bitmap.toDrawable(context: Context): Drawable = BitmapDrawable(context.resources, this)

/**
 * Bitmap 等比例缩放
 */
fun Bitmap.zoomBitmap(newWidth: Int, newHeight: Int): Bitmap {
    val w = width
    val h = height
    val scaleWidth = newWidth.toFloat() / w
    val scaleHeight = newHeight.toFloat() / h
    // Takes the smaller factor so the result fits inside both limits with its aspect ratio kept;
    // e.g. 200x100 into 100x100 gives 0.5 versus 1.0, so 0.5 and a 100x50 result.
    val scale = if (scaleWidth > scaleHeight) scaleHeight else scaleWidth
    val matrix = Matrix()
    matrix.postScale(scale, scale)
    return Bitmap.createBitmap(this, 0, 0, w, h, matrix, true)
}

/**
 * 将 Bitmap 居中
 * @param w 居中的宽度
 * @param h 居中的高度
 * @param matrix Matrix
 */
fun Bitmap.centerIn(w: Int, h: Int, matrix: Matrix) {
    // Integer halves of the spare room; e.g. w=100 and width=60 give dx=20. A negative offset is
    // never used, since that axis is then left untranslated.
    val dx = (w - width) / 2
    val dy = (h - height) / 2

    // setTranslate replaces whatever the matrix held; when the bitmap already covers both sizes
    // the matrix is left unchanged.
    when {
        // (1) width >= w & height >= h
        width >= w && height >= h -> Unit
        // (2) width < w & height < h
        width < w && height < h -> matrix.setTranslate(dx.toFloat(), dy.toFloat())
        // (3) width < w & height >= h
        width < w -> matrix.setTranslate(dx.toFloat(), 0f)
        // (4) width >= w & height < h
        height < h -> matrix.setTranslate(0f, dy.toFloat())
        else -> Unit

    }
}

/**
 * View 转 Bitmap
 *
 */
fun View.getCacheBitmap(): Bitmap {
    this.isDrawingCacheEnabled = true
    this.buildDrawingCache()
    // The bitmap is taken while caching is still on, before the cache is turned off and destroyed.
    val bitmap = Bitmap.createBitmap(this.drawingCache)
    this.isDrawingCacheEnabled = false
    this.destroyDrawingCache()
    return bitmap
}

/**
 * Bitmap 转成文件
 * @param file 需要保存的文件
 */
fun Bitmap.saveImage(file: File) {
    // use closes the stream even if compress throws; an existing file is overwritten.
    FileOutputStream(file).use {
        this.compress(Bitmap.CompressFormat.PNG, 100, it)
        it.flush()
    }
}
