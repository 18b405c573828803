package com.t3.lib.utils.encode;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 (RFC 2045 alphabet, '=' padding): 3 bytes become 4 characters, 57 bytes (76 characters)
 * to a line.
 */
public class BASE64Encoder extends BaseCharacterEncoder {

    static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    @Override
    protected int bytesPerAtom() {
        return 3;
    }

    @Override
    protected int bytesPerLine() {
        return 57;
    }

    /** Writes len (1 to 3) bytes as 4 characters, padding a short atom with '='. */
    @Override
    protected void encodeAtom(OutputStream outStream, byte[] data, int offset, int len) throws IOException {
        int bits = (data[offset] & 0xff) << 16;
        if (len > 1) {
            bits |= (data[offset + 1] & 0xff) << 8;
        }
        if (len > 2) {
            bits |= data[offset + 2] & 0xff;
        }
        for (int i = 0; i < 4; i++) {
            if (i <= len) {
                outStream.write(ALPHABET[(bits >> (18 - 6 * i)) & 0x3f]);
            } else {
                outStream.write('=');
            }
        }
    }
}
