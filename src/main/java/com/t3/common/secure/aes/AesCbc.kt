/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding and packs the random IV and the cipher
 * text into one hex string, then reverses that packing to decrypt. Calls with a string key decode
 * the hex key and hand off to the byte-key calls, which draw a fresh 16-byte IV, run the
 * byte-level cipher and interleave the two hex strings through mixContent. Decryption splits them
 * again with getIvOrSource at the same fixed offsets. Each failure is logged or swallowed and
 * comes back as an empty string or array instead of an exception.
 */
package com.t3.common.secure.aes

import com.t3.common.utils.hexToByteArray
import com.t3.common.utils.log
import com.t3.common.utils.toHexString
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 由于AES是对称加密，那么我们在加密解密的时候需要使用同一个密码。我们称呼这个密码为密钥。密钥是一个字节数组，AES算法要求密钥的长度只能是128、192或256 比特。
 * 另外，我们需要使用一个随机源，用固定算法基于该随机源生成随机产生串。当我们使用AES/CBC/PKCS5Padding加密算法时，需要初始化向量(IV)。
 * 初始化向量IV 必须是与模块长度相同的字节数(AES中是16字节）
 */

class AesCbc private constructor() {
    private val algorithmName = "AES"
    private val transformationCbc = "AES/CBC/PKCS5Padding"
    private val tag = this.javaClass.simpleName
    /**
     * This is the minimum key size in bytes. The checks use < so longer keys also pass and go
     * straight to SecretKeySpec, where a length AES rejects ends in the catch with an empty
     * result.
     */
    private val keyLength = 16
    /**
     * This is the AES block size, which CBC needs as the IV length. The offsets in mixContent and
     * getIvOrSource only line up for an IV of exactly this size.
     */
    private val ivRandomSize = keyLength

    companion object {
        private val sAesCbc = AesCbc()
        fun encrypt(content: String, key: String): String {
            return sAesCbc.encrypt(content, key)
        }
        fun encrypt(content: String, keyBytes: ByteArray): String {
            return sAesCbc.encrypt(content, keyBytes)
        }
        fun encrypt(contentBytes: ByteArray, keyBytes: ByteArray, ivBytes: ByteArray): ByteArray {
            return sAesCbc.encrypt(contentBytes, keyBytes, ivBytes)
        }

        fun decrypt(cipherText: String, key: String): String {
            return sAesCbc.decrypt(cipherText, key)
        }
        fun decrypt(cipherText: String, keyBytes: ByteArray): String {
            return sAesCbc.decrypt(cipherText, keyBytes)
        }
        fun decrypt(cipherBytes: ByteArray, keyBytes: ByteArray, ivBytes: ByteArray): String {
            return sAesCbc.decrypt(cipherBytes, keyBytes, ivBytes)
        }
    }

    fun encrypt(content: String, key: String): String {
        if (content.isEmpty() || key.isEmpty()) {
            log(tag, "cbc encrypt param is not right")
            return ""
        }
        val keyBytes = key.hexToByteArray()
        if (keyBytes.size < keyLength) {
            log(tag, "key length is not right")
            return ""
        }
        return encrypt(content, keyBytes)
    }

    fun encrypt(content: String, keyBytes: ByteArray): String {
        if (content.isEmpty() || keyBytes.size < keyLength) {
            log(tag, "cbc encrypt param is not right")
            return ""
        }

        // A new IV on each call means the same content and key give different output. If the
        // random source fails, the empty IV makes the byte-level encrypt return empty, so this
        // call returns an empty string.
        val iv = generateSecureRandom()
        val result = encrypt(content.toByteArray(), keyBytes, iv)
        return if (result.isEmpty()) ""
        else mixContent(iv.toHexString(), result.toHexString())
    }

    fun encrypt(contentBytes: ByteArray, keyBytes: ByteArray, ivBytes: ByteArray): ByteArray {
        // With PKCS5 padding, non-empty content always yields at least one 16-byte block: 5 bytes
        // become 16 and 16 bytes become 32. mixContent relies on that minimum.
        if (contentBytes.isEmpty() || keyBytes.size < keyLength || ivBytes.size < ivRandomSize) {
            return byteArrayOf()
        }
        return try {
            val secretKey = SecretKeySpec(keyBytes, algorithmName)
            val cipher = Cipher.getInstance(transformationCbc)
            val parameterSpec = IvParameterSpec(ivBytes)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, parameterSpec)
            cipher.doFinal(contentBytes)
        } catch (e: Exception) {
            log(tag, e.message.toString())
            byteArrayOf()
        }
    }


    fun decrypt(cipherText: String, key: String): String {
        if (cipherText.isEmpty() || key.isEmpty()) {
            log(tag, "params is invalid")
            return ""
        }
        val keyBytes = key.hexToByteArray()
        if (keyBytes.size < keyLength) {
            log(tag, "key length is not right")
            return ""
        }
        return decrypt(cipherText, keyBytes)
    }

    fun decrypt(cipherText: String, keyBytes: ByteArray): String {
        if (cipherText.isEmpty() || keyBytes.size < keyLength) return ""
        // Both halves are cut at the fixed offsets mixContent wrote. Text shorter than 48
        // characters makes a substring throw, which gives empty halves and an empty result.
        val iv = getIvOrSource(cipherText, true)
        val source = getIvOrSource(cipherText, false)
        if (iv.isEmpty() || source.isEmpty()) {
            log(tag, "iv or encrypted word is null")
            return ""
        }
        return decrypt(source.hexToByteArray(), keyBytes, iv.hexToByteArray())
    }

    fun decrypt(cipherBytes: ByteArray, keyBytes: ByteArray, ivBytes: ByteArray): String {
        // A wrong key, a changed IV or damaged cipher text usually shows up as a padding exception
        // in doFinal, which is logged and returned as an empty string.
        return if (cipherBytes.isEmpty() || keyBytes.size < keyLength || ivBytes.size < ivRandomSize) {
            log(tag, "cbc decrypt param is not right")
            return ""
        } else SecretKeySpec(keyBytes, algorithmName).let {
            return try {
                val cipher = Cipher.getInstance(transformationCbc).apply {
                    val parameterSpec = IvParameterSpec(ivBytes)
                    init(Cipher.DECRYPT_MODE, it, parameterSpec)
                }
                String(cipher.doFinal(cipherBytes))
            } catch (e: Exception) {
                log(tag, e.message.toString())
                ""
            }
        }
    }

    // Splits the mixed hex text back into the IV (requireData = true) or the cipher text
    private fun getIvOrSource(content: String, requireData: Boolean): String {
        return when {
            content.isEmpty() -> ""
            else -> try {
                val stringBuilder = StringBuilder()
                if (requireData) {
                    // The IV sits in three pieces at output positions 6–12, 16–26 and 32–48, which
                    // gives 6 + 10 + 16 = 32 characters.
                    stringBuilder.append(content.substring(6, 12))
                    stringBuilder.append(content.substring(16, 26))
                    stringBuilder.append(content.substring(32, 48))
                } else {
                    // The cipher text is the 6 + 4 + 6 characters around the IV pieces plus
                    // everything from position 48 on. For example, a 64-character input yields a
                    // 32-character cipher text.
                    stringBuilder.append(content.substring(0, 6))
                    stringBuilder.append(content.substring(12, 16))
                    stringBuilder.append(content.substring(26, 32))
                    stringBuilder.append(content.substring(48))
                }
                stringBuilder.toString()
            } catch (e: Exception) {
                ""
            }
        }
    }

    private fun generateSecureRandom(): ByteArray {
        return try {
            val secureRandom = SecureRandom()
            val randomBytes = ByteArray(ivRandomSize)
            secureRandom.nextBytes(randomBytes)
            randomBytes
        } catch (e: Exception) {
            byteArrayOf()
        }
    }

    // Interleaves the IV hex into the cipher text hex
    private fun mixContent(iv: String, source: String): String {
        // Both inputs must exceed 16 characters. With a 32-character IV, the output is cipher 0–6,
        // IV 6–12, cipher 12–16, IV 16–26, cipher 26–32, IV 32–48, then the rest of the cipher
        // text.
        if (iv.length <= ivRandomSize || source.length <= keyLength) return ""
        return try {
            val stringBuilder = StringBuilder()
            stringBuilder.append(source.substring(0, 6))
            stringBuilder.append(iv.substring(0, 6))
            stringBuilder.append(source.substring(6, 10))
            stringBuilder.append(iv.substring(6, 16))
            stringBuilder.append(source.substring(10, 16))
            stringBuilder.append(iv.substring(16))
            stringBuilder.append(source.substring(16))
            stringBuilder.toString()
        } catch (e: Exception) {
            ""
        }
    }
}
