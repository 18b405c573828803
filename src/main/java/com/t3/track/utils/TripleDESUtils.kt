/*
 * Encrypts strings with Triple DES (ECB, PKCS5 padding) and returns Base64 text, and decrypts that
 * text back to a UTF-8 string. Each call builds a fresh Cipher from the fixed key, so instances
 * keep no cipher state between calls.
 */
package com.t3.track.utils

import android.util.Base64

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec

internal class TripleDESUtils {

  private val key = "REPLACE_WITH_24_BYTE_KEY"

  val algorithm = "DESede"
  val transformation = "DESede/ECB/PKCS5Padding"
  /**
   * Equal to Cipher.DECRYPT_MODE; encryptMode equals Cipher.ENCRYPT_MODE.
   */
  val decryptMode: Int = 2
  val encryptMode:Int = 1
  val charsetName = "utf-8"

  /**
   * 创建指定模式的 Cipher
   */
  @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class,
    NoSuchPaddingException::class)
  private fun createCipher(mode: Int): Cipher {
    // DESedeKeySpec uses the first 24 bytes, in the default charset, and throws
    // InvalidKeyException if fewer are present.
    val secretKey = DESedeKeySpec(key.toByteArray())
    val secretKeyFactory = SecretKeyFactory.getInstance(algorithm)
    val cipher = Cipher.getInstance(transformation)
    cipher.init(mode, secretKeyFactory.generateSecret(secretKey))
    return cipher
  }


  /**
   * 加密
   */
  @Throws(Exception::class)
  fun encrypt(content: String): String {
    val encryptCipher = createCipher(encryptMode)
    val content = encryptCipher.doFinal(content.toByteArray(charset(charsetName)))
    // Base64.DEFAULT inserts line breaks every 76 characters and a trailing newline.
    return Base64.encodeToString(content, Base64.DEFAULT)

  }

  /**
   * 解密
   */
  @Throws(Exception::class)
  fun decrypt(content: String?): String {
    val decryptCipher = createCipher(decryptMode)
    // doFinal throws BadPaddingException when the data was not made by encrypt with this key.
    val byteContent = decryptCipher.doFinal(Base64.decode(content, Base64.DEFAULT))
    return String(byteContent, charset(charsetName))
  }

}
