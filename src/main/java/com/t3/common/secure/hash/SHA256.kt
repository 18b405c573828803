/*
 * Computes SHA-256 digests of a string or of a file's contents and returns them through
 * toHexString, giving an empty string for empty input or for a caught failure.
 */
package com.t3.common.secure.hash

import com.t3.common.utils.log
import com.t3.common.utils.toHexString
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

class SHA256 private constructor() {
    companion object {
        private const val ALGORITHM_NAME = "SHA-256"
        private const val TAG = "SHA256"

        /***
         * 对原始数据进行SHA256进行加密
         * @param content 内容
         **/
        fun sha256Encrypt(content: String): String {
            // Empty content returns an empty string, not the digest of zero bytes.
            val result: String = if (content.isEmpty()) {
                log(TAG, "content is not null")
                ""
            } else {
                try {
                    val md = MessageDigest.getInstance(ALGORITHM_NAME)
                    // Kotlin's toByteArray encodes with UTF-8, so the digest covers the UTF-8
                    // bytes of the content.
                    val buffer = content.toByteArray()
                    md.update(buffer)
                    val bytes = md.digest()
                    bytes.toHexString()
                } catch (e: Exception) {
                    log(TAG, "SHA error")
                    ""
                }
            }
            return result
        }

        /***
         * 对文件进行SHA256加密
         * @param file 待处理的文件
         **/
        fun sha256FileEncrypt(file: File): String {
            val result: String
            // A missing or zero-length file returns an empty string before any read is attempted.
            if (!file.exists() || file.length() <= 0) {
                log(TAG, "file is invalid")
                return ""
            }
            result = try {
                var result = ""
                val md = MessageDigest.getInstance(ALGORITHM_NAME)
                var dataIsExist = 0
                // Reads in 8192-byte chunks so a large file is hashed without loading it whole;
                // use closes the stream even if a read throws.
                FileInputStream(file).use { fis ->
                    val buffer = ByteArray(8192)
                    var len = fis.read(buffer)
                    while (len > 0) {
                        dataIsExist = 1
                        md.update(buffer, 0, len)
                        len = fis.read(buffer)
                    }
                }
                // If the stream gave no bytes despite the length check, no digest is taken and the
                // empty string is returned.
                if (dataIsExist != 0) {
                    val bytes = md.digest()
                    result = bytes.toHexString()
                }
                result
            } catch (e: Exception) {
                log(TAG, "${e.message}")
                ""
            }
            return result
        }
    }
}
