/*
 * Provides RSA helpers for the per-request AES key. encrypt decodes a Base64 X.509 public key and
 * returns Base64 ciphertext with PKCS#1 padding; decrypt does the reverse with a Base64 PKCS#8
 * private key. genKeyPair creates a 1024-bit pair and stores both Base64 strings in the shared
 * keyMap, the public key under 0 and the private key under 1. Every Base64 step uses NO_WRAP, so
 * keys and ciphertext stay on one line.
 */
package com.t3.upgrade.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * RSA加密工具类
 * <p>
 * 1.对进行加密的内容一定要UTF-8格式
 * <p>
 * 2.加密需要一段公钥和私钥进行加密
 * <p>
 * 3.私钥进行加密的内容公钥可以解密;公钥加密的内容私钥可以解密
 * <p>
 */
public class RSAUtil {

    /**
     * Base64 X.509 public key used by the interceptor for the encrypt header; only the matching
     * private key can read values made with it.
     */
    public static final String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC3aF+XqEFR7k9hHoQvsH1a20/BcTfvTZWkljkO/M9myH3pPRG0JXxQg6EqTilJoSgOZJXg29yazJwU+GfN0gdfTj/F7vEX9Qm7RbafbRzqKYhmbEQocw2FYV7ksjIISK3yv31MvL93SLfT49jTk5MZRfK2jJG7qk9vog62D8TltQIDAQAB";

    /**
     * Shared static map filled only by genKeyPair; each call overwrites both entries, and the
     * HashMap has no synchronization.
     */
    public static Map<Integer, String> keyMap = new HashMap<Integer, String>(); //用于封装随机产生的公钥与私钥

    //生成公钥和私钥
    public static void genKeyPair() throws NoSuchAlgorithmException {
        //KeyPairGenerator类用于生成公钥和私钥对，基于RSA算法生成对象
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
        //初始化密钥对生成器，密钥大小为1024位
        keyPairGen.initialize(1024, new SecureRandom());
        //生成一个密钥对，保存在keyPair中
        KeyPair keyPair = keyPairGen.generateKeyPair();
        //得到私钥
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
        //得到公钥字符串
        String publicKeyString = Base64.encodeToString(((RSAPublicKey) keyPair.getPublic()).getEncoded(), Base64.NO_WRAP);
        //得到私钥字符串
        String privateKeyString = Base64.encodeToString((privateKey.getEncoded()), Base64.NO_WRAP);
        //将公钥和私钥保存到Map
        keyMap.put(0, publicKeyString); //0表示公钥
        keyMap.put(1, privateKeyString); //1表示私钥
    }

    /**
     * RSA公钥加密
     *
     * @param str       加密字符串
     * @param publicKey 公钥
     * @return 密文
     * @throws Exception 加密过程中的异常信息
     */
    public static String encrypt(String str, String publicKey) throws Exception {
        //base64编码的公钥
        byte[] decoded = Base64.decode(publicKey, Base64.NO_WRAP);
        // generatePublic throws if the decoded bytes are not a valid X.509 public key, and the
        // exception goes to the caller.
        RSAPublicKey pubKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decoded));
        //RSA加密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        // PKCS#1 v1.5 input may be at most the modulus bytes minus 11, for example 117 bytes for a
        // 1024-bit key; the interceptor's 20-byte "AES&" plus key string fits well within that.
        return Base64.encodeToString(cipher.doFinal(str.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * RSA私钥解密
     *
     * @param str        加密字符串
     * @param privateKey 私钥
     * @return 明文
     * @throws Exception 解密过程中的异常信息
     */
    public static String decrypt(String str, String privateKey) throws Exception {
        //Base64解码加密后的字符串
        byte[] inputByte = Base64.decode(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        //base64编码的私钥
        byte[] decoded = Base64.decode(privateKey, Base64.NO_WRAP);
        // The private key must be PKCS#8 encoded, the format that genKeyPair stores under key 1.
        RSAPrivateKey priKey = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(decoded));
        //RSA解密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, priKey);
        // The plaintext is decoded with the platform charset, while encrypt encoded it as UTF-8.
        return new String(cipher.doFinal(inputByte));
    }

}
