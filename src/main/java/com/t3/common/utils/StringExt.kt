/*
 * Provides string and byte helpers for character tests, regex checks, hex and Base64 conversion,
 * MD5 digests, two-decimal formatting and gzip compression. Both MD5 functions render their digest
 * through ByteArray.toHexString, and String.gzipCompress hands its bytes to
 * ByteArray.gzipCompress, so a change to either of those functions also changes the results of the
 * functions that use it.
 */
package com.t3.common.utils

import android.annotation.SuppressLint
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.util.zip.GZIPOutputStream

/**
 * Only ASCII letters count; accented or other non-Latin letters return false.
 */
fun isLetter(char: Char): Boolean {
    if (char in 'A'..'Z' || char in 'a'..'z') {
        return true
    }
    return false
}

fun nextLine(char: Char): Boolean {
    return '\n' == char || '\r' == char
}

fun String.checkPhone(): Boolean {
    // containsMatchIn finds the 11-digit pattern anywhere in the string, so "8613812345678" also
    // returns true.
    val regex = "[1][3456789]\\d{9}".toRegex()
    return regex.containsMatchIn(this)
}

fun Byte.toHexString(): String {
    // ORing with 0x100 forces three hex digits, and dropping the first keeps a leading zero: 0x0A
    // gives "10a", then "0A", and -1 gives "1ff", then "FF".
    return Integer.toHexString(this.toInt() and 0xff or 0x100).substring(1).toUpperCase()
}

fun String.base64ToBytes(): ByteArray {
    return Base64.decode(this, Base64.DEFAULT)
}

/**
 * Needs an even-length string of hex digits, two per byte, e.g. "1aF0" gives 0x1A and 0xF0; an odd
 * length throws when this[i + 1] is read.
 */
fun String.hexToByteArray(): ByteArray {
    val len = length
    val data = ByteArray(len / 2)
    var i = 0
    while (i < len) {
        data[i / 2] = ((Character.digit(this[i], 16) shl 4) + Character.digit(this[i + 1], 16)).toByte()
        i += 2
    }
    return data
}

/**
 * Produces lowercase digits, unlike Byte.toHexString, which produces uppercase; ushr and masking
 * keep negative bytes in the range 0 to 15.
 */
fun ByteArray.toHexString(): String {
    val hexString = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
    val result = CharArray(this.size shl 1)
    var index = 0
    forEachIndexed { i, byte ->
        result[index++] = hexString[byte.toInt().ushr(4) and 0x0F]
        result[index++] = hexString[byte.toInt() and 0x0F]
    }
    return String(result)
}

/**
 * MD5加密
 */
fun String.encodeMd5(): String {
    // JCA algorithm names are matched case-insensitively, so "Md5" selects MD5; the result is 32
    // lowercase hex characters.
    val md = MessageDigest.getInstance("Md5")
    md.update(toByteArray(Charset.forName("UTF-8")))
    return md.digest().toHexString()
}

@Throws(NoSuchAlgorithmException::class)
fun ByteArray.encodeMd5(): String {
    val md = MessageDigest.getInstance("Md5")
    md.update(this)
    return md.digest().toHexString()
}

/**
 * 保留两位小数
 */
@SuppressLint("DefaultLocale") fun Double.decimalTwo(): String = DecimalFormat("0.00").format(this)

/**
 * 图片链接类型
 */
fun String.checkImagUrl(): Boolean {
    // The pattern can match anywhere in the string, so any occurrence of one of these extensions,
    // for example in a path segment, returns true.
    val regex = ".*?(gif|jpeg|png|jpg|bmp)".toRegex()
    return regex.containsMatchIn(this)
}

/**
 * 验证url
 */
fun String.checkUrl(): Boolean {
    val regex = "^(https|http)://.*?$(net|com|.com.cn|org|me|)".toRegex()
    return regex.containsMatchIn(this)
}

/**
 * gzip压缩
 */
@Throws(IOException::class)
fun String.gzipCompress(): ByteArray = toByteArray().gzipCompress()

/**
 * gzip压缩: the bytes as they are, so a binary body is not changed before it is compressed.
 */
@Throws(IOException::class)
fun ByteArray.gzipCompress(): ByteArray {
    // The inner use closes the GZIP stream before the buffer is read, which writes the gzip
    // trailer; an empty array still yields a complete gzip stream.
    return ByteArrayOutputStream().use { out ->
        GZIPOutputStream(out).use { it.write(this) }
        out.toByteArray()
    }
}
