/*
 * Hashes a string with MD5 and returns the digest as lowercase hex, two characters per byte; null
 * input returns an empty string.
 */
package com.t3.upgrade.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    public static String calculateMd5Str(String content) {
        if (content == null) {
            return "";
        }
        MessageDigest algorithm;
        String strDigest = "";

        try {
            algorithm = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text can hash differently
            // on different platforms.
            algorithm.update(content.getBytes());
            byte[] digestBytes = algorithm.digest();
            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < digestBytes.length; ++i) {
                int v = digestBytes[i];
                // Java bytes are signed; for example -1 becomes 255, which prints as ff.
                if (v < 0) {
                    v += 256;
                }

                // Pads single-digit values, so 10 becomes 0a instead of a.
                if (v < 16) {
                    hexString.append("0");
                }

                hexString.append(Integer.toHexString(v));
            }

            strDigest = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
        }

        return strDigest;
    }

}
