/*
 * Encrypts strings with AES in GCM mode, which also authenticates the data, and returns the random
 * IV as hex followed by the cipher text as hex. Calls with a string key decode the hex key and
 * hand off to the byte-key calls. Encryption draws a fresh IV, and decryption splits the first 24
 * characters back off as the IV. Both sides build their parameter spec through the same helper, so
 * they agree on IV and tag settings. Failures come back as empty strings or arrays, and every
 * member lives in the companion.
 */
package com.t3.common.secure.aes

import android.os.Build
import android.support.annotation.RequiresApi
import com.t3.common.utils.hexToByteArray
import com.t3.common.utils.log
import com.t3.common.utils.toHexString
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesGcm private constructor() {

    companion object {
        private const val ALGORITHM = "AES"
        /**
         * Twelve bytes is the IV length GCM takes directly. As hex it fills the 24 characters that
         * getIvOrSource splits off.
         */
        private const val IV_RANDOM_SIZE = 12
        private const val KEY_LENGTH_DEFAULT = 16
        private const val TAG = "AesGcm"
        //GCM 模式同时提供认证和加密。
        private const val TRANSFORMATION = "AES/GCM/NoPadding"

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        fun encrypt(content: String, key: String): String {
            if (content.isEmpty() || key.isEmpty()) return ""
            val keyBytes = key.hexToByteArray()
            if (keyBytes.size < KEY_LENGTH_DEFAULT) {
                log(TAG, "key length is not right")
                return ""
            }
            return encrypt(content, keyBytes)
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        fun encrypt(content: String, keyBytes: ByteArray): String {
            if (content.isEmpty() || keyBytes.size < KEY_LENGTH_DEFAULT) return ""
            val iv = generateSecureRandom()
            val result = encrypt(content.toByteArray(), keyBytes, iv)
            // For the content "abc", 3 bytes of cipher text plus the 16-byte tag give 38 hex
            // characters after the 24-character IV, which makes 62 in all.
            return if (result.isEmpty()) ""
            else iv.toHexString() + result.toHexString()
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        fun encrypt(contentBytes: ByteArray, keyBytes: ByteArray, ivBytes: ByteArray): ByteArray {
            // Only GeneralSecurityException is caught here, so other runtime exceptions from the
            // cipher reach the caller, unlike in the decrypt methods.
            if (contentBytes.isEmpty() || keyBytes.size < KEY_LENGTH_DEFAULT || ivBytes.size < IV_RANDOM_SIZE) {
                return byteArrayOf()
            }
            return try {
                val secretKey = SecretKeySpec(keyBytes, ALGORITHM)
                val cipher = Cipher.getInstance(TRANSFORMATION)
                val parameterSpec = generateAlgorithmParameterSpec(ivBytes)
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, parameterSpec)
                cipher.doFinal(contentBytes)
            } catch (e: GeneralSecurityException) {
                byteArrayOf()
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        fun decrypt(source: String, key: String): String {
            if (source.isEmpty() || key.isEmpty()) return ""
            val keyBytes = key.hexToByteArray()
            if (keyBytes.size < KEY_LENGTH_DEFAULT) {
                log(TAG, "key length is not right")
                return ""
            }
            return decrypt(source, keyBytes)
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        fun decrypt(data: String, keyBytes: ByteArray): String {
            if (data.isEmpty() || keyBytes.size < KEY_LENGTH_DEFAULT) return ""
            return try {
                val secretKey = SecretKeySpec(keyBytes, ALGORITHM)
                val cipher = Cipher.getInstance(TRANSFORMATION)
                val iv = getIvOrSource(data, true)
                val result = getIvOrSource(data, false)
                // Input under 24 characters gives empty halves, and input of exactly 24 gives an
                // empty cipher text. Both cases are logged and returned as an empty string.
                if (iv.isNotEmpty() && result.isNotEmpty()) {
                    val parameterSpec = generateAlgorithmParameterSpec(iv.hexToByteArray())
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, parameterSpec)
                    // doFinal checks the 16-byte tag at the end of the data. A wrong key, a wrong
                    // IV or any changed byte throws, and the catch below turns that into an empty
                    // string.
                    String(cipher.doFinal(result.hexToByteArray()))
                } else {
                    log(TAG, "ivParameter or source is null")
                    ""
                }
            } catch (e: Exception) {
                log(TAG, "GCM decrypt data exception: ${e.message}")
                ""
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        fun decrypt(dataBytes: ByteArray, keyBytes: ByteArray, ivBytes: ByteArray): String {
            // The IV size is not checked here. An IV the cipher refuses throws in init and ends in
            // the catch with an empty result.
            if (dataBytes.isEmpty() || keyBytes.size < KEY_LENGTH_DEFAULT) return ""
            return try {
                val secretKey = SecretKeySpec(keyBytes, ALGORITHM)
                val cipher = Cipher.getInstance(TRANSFORMATION)
                val parameterSpec = generateAlgorithmParameterSpec(ivBytes)
                cipher.init(Cipher.DECRYPT_MODE, secretKey, parameterSpec)
                String(cipher.doFinal(dataBytes))
            } catch (e: Exception) {
                log(TAG, "GCM decrypt data exception: ${e.message}")
                ""
            }
        }

        // The first 24 hex chars are the IV, the rest is the cipher text
        private fun getIvOrSource(content: String, requireIv: Boolean): String {
            // The length test alone already covers the empty case. Both the IV request and the
            // cipher-text request log when the input is too short.
            if (content.isEmpty() || content.length < 24) {
                log(TAG, "IV is invalid")
                return ""
            }
            return if (requireIv) content.substring(0, 24) else content.substring(24)
        }

        private fun generateSecureRandom(): ByteArray {
            return try {
                val secureRandom = SecureRandom()
                val randomBytes = ByteArray(IV_RANDOM_SIZE)
                secureRandom.nextBytes(randomBytes)
                randomBytes
            } catch (e: Exception) {
                byteArrayOf()
            }
        }

        // GCMParameterSpec is only available from API 21
        private fun generateAlgorithmParameterSpec(ivBytes: ByteArray): AlgorithmParameterSpec {
            // The value 128 is the tag length in bits, so encryption appends 16 bytes and
            // decryption expects the same 16 bytes at the end.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) IvParameterSpec(ivBytes)
            else GCMParameterSpec(128, ivBytes)
        }
    }
}
