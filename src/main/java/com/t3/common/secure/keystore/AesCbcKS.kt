/*
 * Encrypts and decrypts strings or bytes with AES in CBC mode with PKCS7 padding, using a 256-bit
 * key held in the Android keystore under a caller-chosen alias. Each encrypt and decrypt call
 * fetches the key by alias through generateSecretKey, which creates it on first use, so both
 * directions must use the same alias. The stored form is the 16-byte IV followed by the
 * ciphertext, passed through toHexString; decrypt parses it back and splits it at byte 16.
 * Failures inside the cipher steps end in an empty string rather than an exception.
 */
package com.t3.common.secure.keystore

import android.annotation.TargetApi
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.support.annotation.Keep
import com.t3.common.utils.hexToByteArray
import com.t3.common.utils.log
import com.t3.common.utils.toHexString
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * 通过 [javax.crypto.Cipher] 进行加密，密钥存储在 安卓密钥容器中
 * */
class AesCbcKS private constructor() {

    companion object {
        private const val TAG = "AesCbcKS"

        private const val ALGORITHM_NAME = "AndroidKeyStore"
        private const val KEYSTORE_SIZE = 256
        private const val TRANSFORMATION_CBC = "AES/CBC/PKCS7Padding"
        private const val IV_CBC_DEFAULT_SIZE = 16

        /**
         * 使用AESCbc对称性加密进行加密
         * @param content 需要被加密的内容
         * @param key 密钥的标识符
         *
         * @return 加密的结果
         */
        @Keep
        @TargetApi(Build.VERSION_CODES.M)
        @JvmStatic
        fun encrypt(content: String, key: String): String {
            val cipherText :String
            // Kotlin's toByteArray uses UTF-8, matching the UTF-8 decoding in decrypt.
            if (content.isNotEmpty() && key.isNotEmpty()) {
                val contentBytes = content.toByteArray()
                cipherText = encrypt(contentBytes, key)
            }else{
                log(TAG,"cbc encrypt param is not right")
                cipherText = ""
            }

            return cipherText
        }

        /**
         * 使用AESCbc对称性加密进行加密
         * @param contentBytes `byte[]` 需要被加密的内容
         * @param key                        密钥
         */
        @Keep
        @TargetApi(Build.VERSION_CODES.M)
        @JvmStatic
        fun encrypt(contentBytes:ByteArray, key:String):String{
            var cipherText = ""
            if (contentBytes.isNotEmpty() && key.isNotEmpty()) {
                try {
                    val c = Cipher.getInstance(TRANSFORMATION_CBC)
                    val k = generateSecretKey(key)
                    if (k == null) {
                        log(TAG,"generateSecretKey is null")
                        return ""
                    }
                    // No IV is passed, so the cipher supplies its own; it is read back from c.iv
                    // after doFinal and must be stored with the ciphertext for decrypt to work.
                    c.init(Cipher.ENCRYPT_MODE, k)

                    val cipherBytes = c.doFinal(contentBytes)
                    //将iv和密文做合并
                    val iv = c.iv
                    // An IV of any length other than 16 bytes would not fit the fixed split in
                    // decrypt, so an empty string is returned instead.
                    if (iv == null  || iv.size != IV_CBC_DEFAULT_SIZE) {
                        log(TAG,"iv is invalid")
                        return ""
                    }
                    // Example: 5 plaintext bytes pad to one 16-byte block, so all holds 16 IV
                    // bytes plus 16 ciphertext bytes, 32 bytes in total.
                    val all = ByteArray(iv.size + cipherBytes.size)
                    System.arraycopy(iv, 0, all, 0, iv.size)
                    System.arraycopy(cipherBytes, 0, all, iv.size, cipherBytes.size)
                    cipherText = all.toHexString()
                }catch (e:Exception){
                }
            }else{
                log(TAG,"cbc encrypt param is not right")
            }
            return cipherText
        }

        /**
         * 获取密钥
         */
        @Synchronized
        @TargetApi(Build.VERSION_CODES.M)
        private fun generateSecretKey(alias: String): SecretKey? {
            // Synchronized on the companion, so two threads asking for a new alias at once do not
            // both run the generation branch; the later one finds the key the first one stored.
            var k: SecretKey? = null
            try {
                val keyStore = KeyStore.getInstance(ALGORITHM_NAME)
                // The Android keystore must be loaded before use; it takes no stream or password,
                // hence null.
                keyStore.load(null)
                val key = keyStore.getKey(alias, null)
                // An existing entry is reused only if it is a secret key; otherwise a CBC/PKCS7
                // key is generated under the alias with both encrypt and decrypt purposes, so one
                // key serves both methods.
                if (key != null && key is SecretKey) {
                    k = key
                }else {
                    val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ALGORITHM_NAME)
                    val builder = KeyGenParameterSpec.Builder(
                            alias,
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                    builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .setKeySize(KEYSTORE_SIZE)
                    generator.init(builder.build())
                    k = generator.generateKey()
                }
            }catch (e: Exception){
            }
            // Null means the keystore or generator threw; every caller turns that into an empty
            // result.
            return k
        }

        /**
         * 使用AESCbc对称性加密进行解密
         * @param cipherText The `String` which will be decrypted.
         * @param key                       密钥
         * @return The `String decrypted content.
         */
        @JvmStatic
        @Keep
        @TargetApi(Build.VERSION_CODES.M)
        fun decrypt(cipherText: String, key: String): String {
            val originalText :String
            if (cipherText.isNotEmpty() && key.isNotEmpty()) {
                // The text must be the output of encrypt with the same alias, since decryption
                // needs exactly those bytes.
                val all = cipherText.hexToByteArray()
                originalText = decrypt(all, key)
            }else{
                log(TAG,"params is invalid")
                originalText = ""
            }
            return originalText
        }

        /**
         * 解密，分段解密
         * @param contentBytes The `String` which will be decrypted.
         * @param key                       密钥
         */
        @JvmStatic
        @Keep
        @TargetApi(Build.VERSION_CODES.M)
        fun decrypt(contentBytes:ByteArray, key:String):String{
            var originalText = ""
            // At least 17 bytes are needed: 16 for the IV and one or more for the ciphertext.
            if (key.isNotEmpty() && contentBytes.size > IV_CBC_DEFAULT_SIZE) {
                val k = generateSecretKey(key)
                if (k == null) {
                    log(TAG,"decrypt secret key is null")
                    return ""
                }
                //提取iv + content
                val iv = contentBytes.copyOf(IV_CBC_DEFAULT_SIZE)
                try {
                    val c = Cipher.getInstance(TRANSFORMATION_CBC)
                    val spec = IvParameterSpec(iv)
                    // Unlike encrypt, the IV is passed explicitly here, because decryption must
                    // use the one stored in front of the ciphertext.
                    c.init(Cipher.DECRYPT_MODE, k, spec)

                    /*
                    * 当我们使用Cipher的doFinal (byte [] input,int inputOffset,int inputLen)方法时，
                    * 我们需要在输入数组参数中使用实际数据密文偏移量（在我们的例子中为16），
                    * CipherLen参数应该是实际数据密文长度 - 使用偏移量。
                    * 这是因为我们需要为这些参数提供正确的值，以便密码可以跳过它应跳过的字节。*/

                    val resultBytes = c.doFinal(contentBytes, IV_CBC_DEFAULT_SIZE, contentBytes.size - IV_CBC_DEFAULT_SIZE)
                    // Plaintext bytes are decoded as UTF-8, the same charset encrypt used for
                    // strings.
                    originalText = resultBytes.toString(Charsets.UTF_8)
                }catch (e: Exception){
                    // A padding error from doFinal, such as one caused by a wrong key or altered
                    // data, is caught and logged, leaving the empty string.
                    log(TAG,"${e.message}")
                }
            }else{
                log(TAG,"decrypt source or key is invalid")
            }
            return originalText
        }
    }
}
