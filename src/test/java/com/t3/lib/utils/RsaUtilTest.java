/*
 * Checks the project's Base64 helpers against java.util.Base64, and checks that RsaUtil encryption
 * and decryption round-trip text longer than one RSA block. This covers both directions of the
 * encrypted traffic: requests are encrypted with a public key and Base64 encoded, and responses
 * are decoded and decrypted with the private key.
 */
package com.t3.lib.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.t3.lib.utils.encode.BASE64Decoder;
import com.t3.lib.utils.encode.BASE64Encoder;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

/** Request encryption (EncryptInterceptor) and response decryption (FastJsonResponseBodyConverter). */
public class RsaUtilTest {

    @Test
    public void base64MatchesTheStandardAndReadsBackWithLineBreaksAndWithoutPadding() throws Exception {
        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) {
            // Multiplying by 37 and casting to byte wraps modulo 256. This spreads the test bytes
            // over the whole byte range instead of small values only.
            data[i] = (byte) (i * 37);
        }
        String encoded = new BASE64Encoder().encode(data);
        // The encoder may break lines, so whitespace is removed before comparing with the standard
        // encoding.
        assertEquals(Base64.getEncoder().encodeToString(data), encoded.replaceAll("\\s", ""));
        assertArrayEquals(data, new BASE64Decoder().decode(encoded));
        // "YWI" is 3 characters without padding. The decoder still reads out the 2 bytes it
        // encodes.
        assertEquals("ab", new String(new BASE64Decoder().decodeBuffer("YWI"), StandardCharsets.UTF_8));
        assertEquals("a", new String(Coder.decodeBase64("YQ=="), StandardCharsets.UTF_8));
    }

    @Test
    public void dataLongerThanOneBlockRoundTrips() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key encrypts at most 128 bytes per block.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = RsaUtil.encode(pair.getPublic().getEncoded());
        String privateKey = RsaUtil.encode(pair.getPrivate().getEncoded());
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < 30; i++) {
            // 30 entries of 14 to 16 UTF-8 bytes each, since 值 takes 3 bytes, make about 470 bytes
            // in total. The text must therefore be split over several blocks, with multibyte
            // characters inside it.
            json.append("\"key").append(i).append("\":\"值").append(i).append("\",");
        }
        String params = json.append("\"end\":1}").toString();

        // The ciphertext is Base64 encoded here and decoded again below, the same path it takes
        // over the wire.
        String sent = RsaUtil.encode(RsaUtil.encrypt(params, publicKey));

        assertEquals(params, RsaUtil.decrypt(RsaUtil.decode(sent), privateKey));
    }
}
