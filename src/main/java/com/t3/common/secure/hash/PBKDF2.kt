/*
 * Derives a salted, stretched password digest with PBKDF2 and checks a password against one. The
 * public encryptPassword overloads draw a fresh 16-byte salt and pass it, with the iteration
 * count, to the private overload. That overload uses HMAC-SHA1 below API 26 and HMAC-SHA256 from
 * API 26, and returns the salt's string followed by the derived key's string. validatePassword
 * reads the salt back from the front of the stored text, re-derives with the same count and
 * compares the whole strings, also trying the SHA-1 form on API 26 and up. The same iteration
 * count must be used when creating and when validating.
 */
package com.t3.common.secure.hash

import android.os.Build
import android.support.annotation.Keep
import com.t3.common.utils.hexToByteArray
import com.t3.common.utils.log
import com.t3.common.utils.toHexString
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/*
 * PBKDF2(Password-Based Key Derivation Function 2)是最著名的密钥加强(Key stretching)算法
 * 密钥加强(Key stretching)是一种安全机制(尤其是密码/密钥安全机制)，
 * 在密钥输入过程中，需要加入一些“硬件”计算工作量，例如对密钥进行一次多重加密摘要计算，
 * 其目的是提高密钥的破解成本(计算量)
 * */
@Keep
class PBKDF2 private constructor() {

    companion object {
        private const val TAG = "PBKDF2"

        //生成一个随机Salt的bytes
        //有了Salt，就算两个人用的密码相同，计算出来的PBKDF2也不会相同
        private const val RANDOM_SIZE = 16

        //PBKDF2的加密迭代次数
        //理论上迭代次数越多，安全性越好，尝试进行解的计算量也越多
        private const val ENCODE_DEFAULT_TIMES = 10000

        //PBKDF2的交换Hash算法
        //PBKDF2WithHmacSHA1--兼容API26以下的计算标准
        private const val TRANSFORMATION_SHA256 = "PBKDF2WithHmacSHA256"
        private const val TRANSFORMATION_SHA1 = "PBKDF2WithHmacSHA1"

        //我们把Salt_Bytes放在密文的前16个Bytes中
        //设置PBKDF2最终生成Key的Bytes数,虽然这并不是最终的密码摘要
        private const val KEY_LENGTH = 32

        /**
         * 对于一个明文进行PBKDF2加密。
         * @param password 加密的内容
         *
         * @return 加密后的PBKDF2密文
         */
        @JvmStatic
        @Keep
        fun encryptPassword(password: String): String {
            return encryptPassword(password, ENCODE_DEFAULT_TIMES)
        }

        @JvmStatic
        @Keep
        fun encryptPassword(password: String, times: Int): String {
            // Each call draws a new salt, so the same password and count give different text every
            // time; only validatePassword, given the stored text, can match it.
            return encryptPassword(password,
                    generateSecureRandom(),
                    times)
        }

        private fun encryptPassword(password: String, salt:ByteArray, times: Int):String{
            // An empty password yields an empty string rather than a digest; validatePassword
            // rejects empty passwords before calling this.
            if (password.isEmpty()) {
                log(TAG, "pwd is empty")
                return ""
            }
            var stretchedPassword: ByteArray
            try {
                //1. Create Stretched Pwd ,Use PBKDF2
                //为了BackForward的兼容性，在API26以下兼容使用PBKDF2WithHmacSHA1的Hash算法
                //  API26以上使用更安全的PBKDF2WithHmacSHA256()的Hash算法
                val factory = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    log(TAG, "sha 1")
                    SecretKeyFactory.getInstance(TRANSFORMATION_SHA1)
                } else {
                    log(TAG, "sha 256")
                    SecretKeyFactory.getInstance(TRANSFORMATION_SHA256)
                }

                val pwdCharArr = password.toCharArray()
                // The key length is given in bits: 32 bytes times 8 is 256, so encoded holds 32
                // bytes and the full result is 16 salt bytes plus 32 key bytes.
                val spec = PBEKeySpec(pwdCharArr, salt, times, KEY_LENGTH * 8)
                val generateSecretKey = factory.generateSecret(spec)
                stretchedPassword = generateSecretKey.encoded
            } catch (e: Exception) {
                // Any failure here, such as an unavailable algorithm, leaves the key part empty,
                // so the returned text is just the salt's string.
                stretchedPassword = ByteArray(0)
            }
            //2. Join salt and Stretched Pwd ,make it to Secret Key Bytes
            //注意这里是把两段Byte分别转成十六进制string后再append，不是Java中的Byte.TOString()（数据量乱掉）
            //自定义的这种Key的String转换和解析逻辑将用于PBKDF2和Password验证比对中
            return "${salt.toHexString()}" + "${stretchedPassword.toHexString()}"
        }


        /**
         * 将一个密码和PBKDF2进行对比，返回是否一致
         * @param password 想对比的密码
         * @param cipherText 就PBKDF2密文,也就是调用[encryptPassword]之后的返回
         *
         * PBKDF2密文，事实上是：  salt16 + PBKDF2
         * @return 如果一致，返回true；否则返回false
         */
        @JvmStatic
        @Keep
        fun validatePassword(password: String, cipherText: String):Boolean{
            return validatePassword(password, cipherText, ENCODE_DEFAULT_TIMES)
        }

        @JvmStatic
        @Keep
        fun validatePassword(password: String, cipherText: String, times: Int):Boolean{
            // The stored text must be longer than 32 characters, two per salt byte as the
            // substring below assumes; anything that short fails before any derivation.
            if (cipherText.length <= RANDOM_SIZE * 2 || password.isEmpty() || cipherText.isEmpty()) {
                return false
            }

            val strSalt = cipherText.substring(0, RANDOM_SIZE * 2)
            val salt = strSalt.hexToByteArray()

            // Re-deriving with the stored salt reproduces the stored text only if password, count
            // and hash algorithm all match, because the result starts with that same salt.
            val encryptPassword = encryptPassword(password, salt, times)

            // On API 26 and up the SHA-256 result is compared first, then a SHA-1 derivation with
            // the same salt, so text made by the SHA-1 branch at a lower API level still
            // validates.
            return cipherText == encryptPassword ||
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                            cipherText == encryptPasswordSha1(password, salt, times))
        }

        /**
         * Always uses HMAC-SHA1 and returns the same salt-then-key layout as encryptPassword, or
         * an empty string if derivation throws; it does not check for an empty password itself.
         */
        private fun encryptPasswordSha1(password: String, salt: ByteArray, times: Int): String {
            return try {
                val spec = PBEKeySpec(password.toCharArray(), salt, times, KEY_LENGTH * 8)
                val key = SecretKeyFactory.getInstance(TRANSFORMATION_SHA1).generateSecret(spec).encoded
                salt.toHexString() + key.toHexString()
            } catch (e: Exception) {
                ""
            }
        }


        /**
         * 生成一组安全的随机数
         */
        private fun generateSecureRandom(): ByteArray {
            val salt: ByteArray
            // If creating or filling SecureRandom throws, an empty salt is returned and handed on
            // to the derivation unchanged.
            salt = try {
                val random = SecureRandom()
                val bytes = ByteArray(RANDOM_SIZE)
                random.nextBytes(bytes)
                bytes
            } catch (e: Exception) {
                ByteArray(0)
            }
            return salt
        }
    }
}
