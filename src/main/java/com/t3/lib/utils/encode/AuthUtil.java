/*
 * Wraps AESCipher so that every caller encrypts and decrypts with one fixed key string.
 */
package com.t3.lib.utils.encode;

public class AuthUtil {

    public static String encrypt(String content) {
        return AESCipher.encrypt(content, "YOUR_AES_KEY_16B");
    }

    public static String decrypt(String content) {
        return AESCipher.decrypt(content, "YOUR_AES_KEY_16B");
    }
}
