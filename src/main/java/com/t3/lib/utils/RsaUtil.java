package com.t3.lib.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA (PKCS#1 padding) with base64 keys: encrypt with a public key, decrypt with a private key.
 * Data longer than one block goes in block by block.
 */
public class RsaUtil {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    /** PKCS#1 padding takes 11 bytes of each block. */
    private static final int PADDING_BYTES = 11;

    /** Encrypts the UTF-8 bytes of data with the base64 X.509 public key. */
    public static byte[] encrypt(String data, String publicKey) throws Exception {
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(decode(publicKey)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return doFinalInBlocks(cipher, data.getBytes(StandardCharsets.UTF_8), blockBytes(key) - PADDING_BYTES);
    }

    /** Decrypts with the base64 PKCS#8 private key and reads the result as UTF-8. */
    public static String decrypt(byte[] data, String privateKey) throws Exception {
        RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(decode(privateKey)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(doFinalInBlocks(cipher, data, blockBytes(key)), StandardCharsets.UTF_8);
    }

    public static String encode(byte[] data) throws Exception {
        return Coder.encodeBase64(data);
    }

    public static byte[] decode(String data) throws Exception {
        return Coder.decodeBase64(data);
    }

    private static int blockBytes(RSAKey key) {
        return (key.getModulus().bitLength() + 7) / 8;
    }

    private static byte[] doFinalInBlocks(Cipher cipher, byte[] input, int blockSize) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += blockSize) {
            out.write(cipher.doFinal(input, offset, Math.min(blockSize, input.length - offset)));
        }
        return out.toByteArray();
    }
}
