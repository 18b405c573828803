/*
 * Gzip-compresses a UTF-8 string into a byte array, and inflates such a byte array back into a
 * string. Null or empty input compresses to an empty array. IOExceptions are printed rather than
 * thrown. compress then returns whatever bytes were written, and decompress returns null.
 */
package com.t3.track.utils

import android.text.TextUtils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

internal class ZipUtils {

    val charsetName = "utf-8"
	/**
     * 压缩
     */
    fun compress(srcStr: String?): ByteArray {
		if (TextUtils.isEmpty(srcStr)) {
			return ByteArray(0)
		}
		val out = ByteArrayOutputStream()
		var gzip: GZIPOutputStream? = null
		try {
			gzip = GZIPOutputStream(out)
			if (srcStr != null) {
				gzip.write(srcStr.toByteArray(charset(charsetName)))
			}
		} catch (e:IOException) {
			e.printStackTrace()
		} finally {
			try {
				// Closing finishes the stream and writes the gzip trailer, so out.toByteArray must
				// come after this.
				gzip?.close()
			} catch (e: IOException) {
				e.printStackTrace()
			}

		}
		return out.toByteArray()
    }

    /**
     * 解压缩
     */
    fun decompress(compressed: ByteArray): String? {
		// Stays null if the input is not valid gzip data, for example the empty array compress
		// returns for empty text.
		var decompressed: String? = null
		var out = ByteArrayOutputStream()
		var `in` = ByteArrayInputStream(compressed)
		var ginzip: GZIPInputStream? = null
		try {
			ginzip = GZIPInputStream(`in`)
			var offset = -1
			val buffer = ByteArray(1024)
			offset = `ginzip`.read(buffer)
			// Copies the stream in 1024-byte chunks until read returns -1 at the end.
			while(offset!=-1){
				out.write(buffer, 0, offset)
				offset = `ginzip`.read(buffer)
			}

			// ByteArrayOutputStream.toString decodes with the platform default charset, not
			// charsetName.
			decompressed = out.toString()
		} catch (e:IOException) {
			e.printStackTrace()
		} finally{
			try {
				`ginzip`?.close()
			} catch (e: IOException) {
			}

			try {
				`in`?.close()
			} catch (e: IOException) {
			}

			try {
				out?.close()
			} catch (e: IOException) {
			}

		}
		return decompressed
    }




}
