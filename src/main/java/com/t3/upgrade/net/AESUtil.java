/*
 * Provides AES helpers for request bodies. encrypt and decrypt turn a string key into a key spec,
 * run the cipher, and convert to or from single-line Base64. getUUID makes the 16-character random
 * key that the interceptor uses for one request and its reply. needEncrypt reads a JSON body for a
 * true needEncrypt flag. encryptWithOutMark removes that flag before encrypting, so the flag
 * chooses encryption but is not sent inside the ciphertext.
 */
package com.t3.upgrade.net;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.Request;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class AESUtil {

    //AES加密
    // "算法/模式/补码方式"
    public static final String DEFAULT_CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding"; // 默认的加密算法
    public static final String KEY_ALGORITHM = "AES";
    /**
     * 是否需要加密自定义参数
     */
    public static final String NEED_ENCRYPT = "needEncrypt";

    /**
     * AES 加密操作
     *
     * @param content 待加密内容
     * @param key AES key
     * @return 返回Base64转码后的加密数据
     */
    public static String encrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);// 创建密码器

            // UTF-8 here matches the UTF-8 decoding in decrypt, so non-ASCII text survives a round
            // trip.
            byte[] byteContent = content.getBytes(StandardCharsets.UTF_8);

            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(key));// 初始化为加密模式的密码器

            byte[] result = cipher.doFinal(byteContent);// 加密

            // NO_WRAP keeps the ciphertext on one line so it can sit in a JSON string field, and
            // decrypt decodes with the same flag.
            return new String(Base64.encode(result, Base64.NO_WRAP));// 通过Base64转码返回
        } catch (Exception ex) {
            Logger.getLogger(AESUtil.class.getName()).log(Level.SEVERE, null, ex);
        }

        // On any failure, such as a key whose byte length is not 16, 24 or 32, the error is logged
        // and the input text is returned unchanged.
        return content;
    }

    /**
     * AES 解密操作
     *
     * @param content 待解密内容
     * @param key 秘钥
     * @return 解密后的String数据
     */
    public static String decrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);// 创建密码器

            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(key));// 初始化为解密模式的密码器

            byte[] result = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));// 解密

            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            Logger.getLogger(AESUtil.class.getName()).log(Level.SEVERE, null, ex);
        }

        // decrypt returns null on failure, unlike encrypt, so callers must be ready for a null
        // result.
        return null;
    }

    private static SecretKeySpec getSecretKey(final String key) {
        // The key bytes come from key.getBytes() in the platform charset, so a 16-character hex
        // key from getUUID gives 16 bytes, which is an AES-128 key.
        return new SecretKeySpec(key.getBytes(), DEFAULT_CIPHER_ALGORITHM);
    }

    /**
     * 获取16位的UUID
     */
    public static String getUUID() {
        String s = UUID.randomUUID().toString();
        // Example: a 36-character UUID loses its four hyphens, leaving 32 hex digits; these are
        // uppercased and the first 16 are kept.
        return s.trim().replaceAll("-", "").toUpperCase().substring(0, 16);
    }

    /**
     * 是否需要加密
     */
    public static boolean needEncrypt(Request request) throws IOException {
        if(request.body() == null) {
            return false;
        } else {
            // Only a body whose content type equals exactly "application/json; charset=UTF-8" is
            // inspected; any other type yields false.
            if(request.body().contentType().equals(MediaType.parse("application/json; charset=UTF-8"))){
                Buffer requestBuffer = new Buffer();
                request.body().writeTo(requestBuffer);//将request写到buffer流中
                String encodeUTF8String = requestBuffer.readString(StandardCharsets.UTF_8);
                try {
                    JSONObject jsonObject = new JSONObject(encodeUTF8String);
                    // getBoolean throws when the key is missing or not a boolean, which is caught
                    // below as false; {"needEncrypt":true} yields true, {"a":1} yields false.
                    boolean needEncrypt = jsonObject.getBoolean(NEED_ENCRYPT);
                    if(needEncrypt) {
                        return true;
                    }
                } catch (JSONException e) {
                    return false;
                }

            }
        }

        return false;
    }

    /**
     * 加密之前把needEncrypt去掉
     */
    public static String encryptWithOutMark(String encrypt, String key) {
        try {
            JSONObject jsonObject = new JSONObject(encrypt);
            // isNull is true both for a missing key and for JSON null, so remove runs only when
            // some value is present.
            if (!jsonObject.isNull(NEED_ENCRYPT)) {
                jsonObject.remove(NEED_ENCRYPT);
            }
            return AESUtil.encrypt(jsonObject.toString(), key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the text is not a JSON object, it is returned unencrypted.
        return encrypt;

    }
}
