/*
 * Encrypts and decrypts strings or bytes with AES-GCM without padding, using a 256-bit key kept in
 * the Android keystore under a caller-chosen alias. Both directions look the key up, or create it
 * on first use, through generateSecretKey, so each must be given the same alias. Encrypt puts the
 * cipher's 12-byte IV in front of the ciphertext and tag and converts the result with toHexString.
 * Decrypt parses that text, splits it at byte 12 and verifies the 128-bit tag while decrypting.
 * Handled errors end in an empty string.
 */
package com.t3.common.secure.keystore

import android.annotation.TargetApi
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.support.annotation.RequiresApi
import com.t3.common.utils.hexToByteArray
import com.t3.common.utils.log
import com.t3.common.utils.toHexString
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * android  提供的 AES_GCM_NoPadding 的实现。
 * GCM 作为认证加密算法不需要填充
 *
 * 密钥存在keyStore中
 *
 * 用到的地方尽量通过不同的 key 做有效区分。否则，这里很难做到秘钥的管理
 */
class AesGcmKS private constructor(){
    companion object{
        private const val TAG = "AesGcm"

        private const val ALGORITHM_NAME = "AndroidKeyStore"
        private const val KEYSTORE_SIZE = 256
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_GCM_DEFAULT__SIZE = 12

        @RequiresApi(Build.VERSION_CODES.M)
        fun encrypt(content:String, key:String):String{
            // Kotlin's toByteArray uses UTF-8, which matches the decoding in decrypt.
            val cipherText = if (content.isNotEmpty() && key.isNotEmpty()) {
                val contentBytes = content.toByteArray()
                encrypt(contentBytes, key)
            }else{
                log(TAG,"content or alias is null")
                ""
            }
            return cipherText
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        fun encrypt(contentBytes:ByteArray, key:String):String{

            var cipherText = ""
            if (contentBytes.isNotEmpty() && key.isNotEmpty()) {
                try {
                    val cipher = Cipher.getInstance(TRANSFORMATION)
                    val k = generateSecretKey(key)
                    if (k == null) {
                        log(TAG,"secret key is null")
                        return ""
                    }

                    // With no IV argument the cipher creates one; a GCM IV must not repeat under
                    // the same key, and reading it back from cipher.iv keeps it with the
                    // ciphertext.
                    cipher.init(Cipher.ENCRYPT_MODE , k)
                    val cipherBytes = cipher.doFinal(contentBytes)
                    //将iv和密文做合并
                    val iv = cipher.iv
                    if (iv == null  || iv.size != IV_GCM_DEFAULT__SIZE) {
                        log(TAG,"iv is invalid")
                        return ""
                    }
                    // Example: 5 plaintext bytes give 5 ciphertext bytes plus a 16-byte tag, so
                    // all holds 12 + 21 = 33 bytes.
                    val all = ByteArray(iv.size + cipherBytes.size)
                    System.arraycopy(iv, 0, all, 0, iv.size)
                    System.arraycopy(cipherBytes, 0, all, iv.size, cipherBytes.size)
                    cipherText = all.toHexString()
                }catch (e: GeneralSecurityException){
                }
            }

            // Only GeneralSecurityException is caught above; other exception types thrown in this
            // method reach the caller.
            return cipherText
        }

        /**
         * 获取密钥
         */
        @Synchronized
        @TargetApi(Build.VERSION_CODES.M)
        private fun generateSecretKey(alias: String): SecretKey? {
            // Synchronized on the companion, so concurrent first calls for one alias do not both
            // generate a key.
            var k: SecretKey? = null
            try {
                val keyStore = KeyStore.getInstance(ALGORITHM_NAME)
                keyStore.load(null)
                val key = keyStore.getKey(alias, null)

                if (key != null && key is SecretKey) {
                    k = key
                }else {
                    val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ALGORITHM_NAME)
                    val builder = KeyGenParameterSpec.Builder(
                            alias,
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                    // GCM mode and no padding must match TRANSFORMATION, since keystore keys only
                    // work with the block modes and paddings they were created with.
                    builder.setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .setKeySize(KEYSTORE_SIZE)
                    generator.init(builder.build())
                    k = generator.generateKey()
                }
            }catch (e: Exception){
                // On failure k stays null, and callers return an empty string.
                log(TAG,"${e.message}")
            }
            return k
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        fun decrypt(source:String, key:String):String{
            var originalText = ""
            if (source.isNotEmpty() && key.isNotEmpty()) {
                val all = source.hexToByteArray()
                originalText = decrypt(all, key)
            }else{
                log(TAG,"param is null")
            }
            return originalText
        }
        @RequiresApi(api = Build.VERSION_CODES.M)
        fun decrypt(dataBytes:ByteArray, key:String):String{
            var originalText = ""
            // More than 12 bytes are required; output from encrypt of non-empty content is at
            // least 12 + 1 + 16 = 29 bytes because it always carries the 16-byte tag.
            if (dataBytes.size > IV_GCM_DEFAULT__SIZE && key.isNotEmpty()) {
                val k = generateSecretKey(key)
                if (k == null) {
                    log(TAG,"secret key is null")
                    return originalText
                }

                //提取iv + encrypted content
                val iv = dataBytes.copyOf(IV_GCM_DEFAULT__SIZE)
                try {
                    val c = Cipher.getInstance(TRANSFORMATION)
                    // The 128-bit tag length must equal the one used at encryption; the tag is the
                    // last 16 bytes of the data after the IV.
                    val spec = GCMParameterSpec(128, iv)
                    c.init(Cipher.DECRYPT_MODE, k, spec)
                    // doFinal checks the tag before returning any plaintext; a wrong key, a wrong
                    // alias or an altered byte makes it throw, which is caught below.
                    val resultBytes = c.doFinal(dataBytes, IV_GCM_DEFAULT__SIZE, dataBytes.size - IV_GCM_DEFAULT__SIZE)
                    originalText = resultBytes.toString(Charsets.UTF_8)
                }catch (e: Exception){
                    log(TAG,"GCM decrypt data exception: ${e.message}")
                }
            }else{
                log(TAG,"param is invalid")
            }
            return originalText
        }
    }
}
