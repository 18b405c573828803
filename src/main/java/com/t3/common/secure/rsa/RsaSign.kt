/*
 * Signs strings with an RSA private key and verifies those signatures with the matching public
 * key, using RSASSA-PSS over SHA-256. Keys and signatures travel as Base64 text. The public sign
 * and verifySign run only when SDK_INT is above LOLLIPOP_MR1. Each parses its key through
 * getPrivateKey or getPublicKey and delegates to a private byte-array overload, which rejects a
 * modulus below KEY_LENGTH before configuring Signature. Both paths set identical PSS parameters,
 * so a signature made here verifies here. Failures end as an empty string or false rather than an
 * exception.
 */
package com.t3.common.secure.rsa

import android.os.Build
import android.support.annotation.RequiresApi
import android.util.Base64
import com.t3.common.utils.log
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.MGF1ParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.PSSParameterSpec
import java.security.spec.X509EncodedKeySpec

/**
 * RSASSA-PSS 签名算法，MGF1，SHA-256 摘要长度256，密钥至少要2048
 */

class RsaSign private constructor() {
    companion object {
        private val TAG = "RsaSign"
        private val ALGORITHM_NAME = "RSA"
        /**
         * Each instance still gets its PSS parameters set explicitly before it is initialized.
         */
        private val ALGORITHM_PASS_NAME = "SHA256WithRSA/PSS"

        private val KEY_LENGTH = 2048

        @RequiresApi(api = Build.VERSION_CODES.M)
        fun sign(content: String, privateKey: String): String {
            // Being above LOLLIPOP_MR1 means API 23 or higher, which matches the annotation. Empty
            // content reaches the private sign, which returns zero bytes, and these encode to an
            // empty string.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                val srcData = content.toByteArray()
                // A key that fails to parse gives null, and the private sign then returns an empty
                // array.
                val priKey = RsaSign.getPrivateKey(privateKey)
                val signature = RsaSign.sign(srcData, priKey)
                return Base64.encodeToString(signature, Base64.DEFAULT)
            } else {
                log(RsaSign.TAG, "sdk version is low")
                return ""
            }

        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        fun verifySign(srcData: String, sign: String, publicKey: String): Boolean {
            // All three strings must be non-empty; otherwise, or on an older SDK, the result is
            // false.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1 && srcData.isNotEmpty() && sign.isNotEmpty() && publicKey.isNotEmpty()) {
                val inSignDataBytes = srcData.toByteArray()
                // Malformed Base64 in the signature throws IllegalArgumentException here, outside
                // any catch.
                val inSignBytes = Base64.decode(sign, Base64.DEFAULT)
                val pubKey = RsaSign.getPublicKey(publicKey)
                return RsaSign.verifySign(inSignDataBytes, inSignBytes, pubKey)
            } else {
                log(RsaSign.TAG, "sdk version is low or param is null")
            }

            return false
        }

        private fun verifySign(srcData: ByteArray, sign: ByteArray, publicKey: PublicKey?): Boolean {
            // The safe cast gives null for a key that is not RSA, and the length check then yields
            // false.
            if (srcData.isNotEmpty() && sign.isNotEmpty() && isPublicKeyLengthRight(publicKey as? RSAPublicKey)) {
                try {
                    val signer = Signature.getInstance(ALGORITHM_PASS_NAME)

                    // These settings are MGF1 with SHA-256, a 32-byte salt equal to the SHA-256
                    // digest size, and trailer field 1. sign uses the same values, and a signature
                    // made with other PSS parameters fails verification.
                    signer.setParameter(
                        PSSParameterSpec(
                            "SHA-256", "MGF1",
                            MGF1ParameterSpec.SHA256, 32, 1
                        )
                    )
                    signer.initVerify(publicKey)
                    signer.update(srcData)
                    // This returns false for a mismatch, and a badly encoded signature throws
                    // instead, which the catch turns into false.
                    return signer.verify(sign)
                } catch (e: Exception) {
                    return false
                }

            }

            return false
        }

        private fun sign(srcData: ByteArray, privateKey: PrivateKey?): ByteArray {
            if (srcData.isNotEmpty() && isPrivateKeyLengthRight(privateKey as? RSAPrivateKey)) {
                try {
                    val signer = Signature.getInstance(ALGORITHM_PASS_NAME)
                    signer.setParameter(PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1))
                    signer.initSign(privateKey)
                    signer.update(srcData)
                    // PSS draws a random salt, so signing the same data twice gives different
                    // bytes, and each of them verifies.
                    return signer.sign()
                } catch (e: Exception) {
                    return ByteArray(0)
                }
            }

            return ByteArray(0)
        }

        private fun isPublicKeyLengthRight(publicKey: RSAPublicKey?): Boolean {
            return if (null == publicKey) {
                false
            } else publicKey.getModulus().bitLength() >= KEY_LENGTH
        }

        private fun isPrivateKeyLengthRight(privateKey: RSAPrivateKey?): Boolean {
            return if (null == privateKey) {
                false
            } else privateKey.getModulus().bitLength() >= KEY_LENGTH
        }

        /**
         * This expects Base64 of an X.509 SubjectPublicKeyInfo encoding and logs any parse error,
         * returning null.
         */
        private fun getPublicKey(publicKey: String): PublicKey? {
            try {
                val bPublicKey = Base64.decode(publicKey, Base64.DEFAULT)
                val keySpec = X509EncodedKeySpec(bPublicKey)
                val keyFactory = KeyFactory.getInstance(RsaSign.ALGORITHM_NAME)
                return keyFactory.generatePublic(keySpec)
            } catch (e: Exception) {
                log(RsaSign.TAG, e.message.toString())
                return null
            }

        }

        /**
         * This expects Base64 of a PKCS#8 encoding and logs any parse error, returning null.
         */
        private fun getPrivateKey(privateKey: String): PrivateKey? {
            try {
                val bPrivateKey = Base64.decode(privateKey, Base64.DEFAULT)
                val keySpec = PKCS8EncodedKeySpec(bPrivateKey)
                val keyFactory = KeyFactory.getInstance(RsaSign.ALGORITHM_NAME)
                return keyFactory.generatePrivate(keySpec)
            } catch (e: Exception) {
                log(RsaSign.TAG, e.message.toString())
                return null
            }

        }
    }
}
