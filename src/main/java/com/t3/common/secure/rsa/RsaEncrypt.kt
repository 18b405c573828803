/*
 * Encrypts strings with an RSA public key and decrypts them with an RSA private key, with both
 * keys given as Base64 text and OAEP padding over SHA-256. The public encrypt and decrypt take
 * strings and parse the key through getPublicKey or getPrivateKey. They then hand bytes to the
 * private overloads, which reject a key whose modulus is below KEY_LENGTH bits before running the
 * Cipher. Ciphertext travels as Base64 with DEFAULT flags. Key parsing and cipher failures end in
 * empty results, not exceptions, so callers must treat an empty string as failure.
 */
package com.t3.common.secure.rsa

import android.util.Base64
import com.t3.common.utils.log
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA，OAEP-SHA-256 填充，密钥至少2048位
 */

class RsaEncrypt private constructor() {
    companion object {
        private val TAG = "RsaEncrypt"
        private val ALGORITHM_NAME = "RSA"
        /**
         * Both directions use this one transformation, so the other party must use the same OAEP
         * padding, or decryption fails and yields an empty result.
         */
        private val RSA_TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"
        /**
         * This is the minimum modulus size in bits: a 2048-bit key passes and a 1024-bit key is
         * rejected.
         */
        private val KEY_LENGTH = 2048

        fun encrypt(content: String, publicKey: String): String {
            // Empty content or an empty key skips encryption, logs, and returns an empty string.
            if (content.isNotEmpty() && publicKey.isNotEmpty()) {
                val srcData = content.toByteArray()
                // This is null when the key text fails to parse; the private encrypt then returns
                // zero bytes, which encode to an empty string.
                val pubKey = RsaEncrypt.getPublicKey(publicKey)
                val encryptedData = encrypt(srcData, pubKey)
                // DEFAULT flags wrap lines and add a trailing newline, and decrypt decodes with
                // the same flags.
                return Base64.encodeToString(encryptedData, Base64.DEFAULT)
            } else {
                log(TAG, "param is null")
            }

            return ""
        }

        fun decrypt(cipherText: String, privateKey: String): String {
            if (cipherText.isNotEmpty() && privateKey.isNotEmpty()) {
                // Base64.decode throws IllegalArgumentException on malformed text, and that
                // exception is not caught here.
                val encryptedData = Base64.decode(cipherText, Base64.DEFAULT)
                val priKey = RsaEncrypt.getPrivateKey(privateKey)
                val decryptedData = decrypt(encryptedData, priKey)
                // An empty array from failed decryption becomes an empty string, the same as empty
                // input.
                return String(decryptedData)
            }

            return ""
        }

        private fun encrypt(srcData: ByteArray, publicKey: PublicKey?): ByteArray {
            // The safe cast gives null for a key that is not RSA, and the length check treats null
            // as invalid.
            if (srcData.isNotEmpty() && isPublicKeyLengthRight(publicKey as? RSAPublicKey)) {
                try {
                    val cipher = Cipher.getInstance(RSA_TRANSFORMATION)
                    cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                    return cipher.doFinal(srcData)
                } catch (e: Exception) {
                    return ByteArray(0)
                }

            }

            return ByteArray(0)
        }

        private fun decrypt(encryptedData: ByteArray, privateKey: PrivateKey?): ByteArray {
            if (encryptedData.isNotEmpty() && isPrivateKeyLengthRight(privateKey as? RSAPrivateKey)) {
                try {
                    val cipher = Cipher.getInstance(RSA_TRANSFORMATION)
                    cipher.init(Cipher.DECRYPT_MODE, privateKey)
                    return cipher.doFinal(encryptedData)
                } catch (e: Exception) {
                    return ByteArray(0)
                }

            }

            return ByteArray(0)
        }

        private fun isPublicKeyLengthRight(publicKey: RSAPublicKey?): Boolean {
            return if (null == publicKey) {
                false
            } else publicKey.getModulus().bitLength() >= RsaEncrypt.KEY_LENGTH
        }

        private fun isPrivateKeyLengthRight(privateKey: RSAPrivateKey?): Boolean {
            return if (null == privateKey) {
                false
            } else privateKey.getModulus().bitLength() >= RsaEncrypt.KEY_LENGTH
        }

        /**
         * This expects Base64 of an X.509 SubjectPublicKeyInfo encoding, and it logs any parse
         * error and turns it into null.
         */
        private fun getPublicKey(publicKey: String): PublicKey? {
            try {
                val bPublicKey = Base64.decode(publicKey, Base64.DEFAULT)
                val keySpec = X509EncodedKeySpec(bPublicKey)
                val keyFactory = KeyFactory.getInstance(RsaEncrypt.ALGORITHM_NAME)
                return keyFactory.generatePublic(keySpec)
            } catch (e: Exception) {
                log(RsaEncrypt.TAG, e.message.toString())
                return null
            }

        }

        /**
         * This expects Base64 of a PKCS#8 private key encoding, and it logs any parse error and
         * turns it into null.
         */
        private fun getPrivateKey(privateKey: String): PrivateKey? {
            try {
                val bPrivateKey = Base64.decode(privateKey, Base64.DEFAULT)
                val keySpec = PKCS8EncodedKeySpec(bPrivateKey)
                val keyFactory = KeyFactory.getInstance(RsaEncrypt.ALGORITHM_NAME)
                return keyFactory.generatePrivate(keySpec)
            } catch (e: Exception) {
                log(RsaEncrypt.TAG, e.message.toString())
                return null
            }

        }
    }
}
