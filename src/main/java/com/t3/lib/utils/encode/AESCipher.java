/*
 * Encrypts text with AES in CBC mode with PKCS5 padding, turning its UTF-8 bytes into
 * BASE64Encoder text, and decrypt undoes these steps in reverse order. Each call builds a new
 * Cipher, and the two methods share only the IV constant, so text decrypts only with the key that
 * encrypted it.
 */
package com.t3.lib.utils.encode;

import android.text.TextUtils;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * @description:AES加密工具
 */
public class AESCipher {

    /**
     * Both methods use this as the IV, so changing it makes all text encrypted earlier fail to
     * decrypt.
     */
    private static final String IV = "16-Bytes--String";

    // 加密
    public static String encrypt(String sSrc, String sKey) {
        // TextUtils.isEmpty is true for null and for "", so these come back unchanged rather than
        // encrypted.
        if (TextUtils.isEmpty(sSrc)) {
            return sSrc;
        }
        try {
            byte[] raw = sSrc.getBytes("UTF-8");

            // The key bytes use the platform default charset, and AES takes only 16, 24 or 32 of
            // them; any other length throws InvalidKeyException, and the method returns null.
            SecretKeySpec skeySpec = new SecretKeySpec(sKey.getBytes(), "AES");
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(raw);

            return new BASE64Encoder().encode(encrypted);
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException |
                InvalidAlgorithmParameterException | IllegalBlockSizeException |
                BadPaddingException | IOException e) {
            e.printStackTrace();
            // Every checked failure ends here, so callers get null rather than an exception.
            return null;
        }
    }

    // 解密
    public static String decrypt(String sSrc, String sKey) {
        if (TextUtils.isEmpty(sSrc)) {
            return sSrc;
        }
        try {
            // Text that BASE64Decoder rejects raises an IOException, which is caught below.
            byte[] encrypted = new BASE64Decoder().decodeBuffer(sSrc);

            SecretKeySpec skeySpec = new SecretKeySpec(sKey.getBytes(), "AES");
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // A wrong key or altered text usually fails the padding check with
            // BadPaddingException, so the result is null.
            byte[] original = cipher.doFinal(encrypted);

            return new String(original,"UTF-8");
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException |
                InvalidAlgorithmParameterException | IllegalBlockSizeException |
                BadPaddingException | IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
