package com.t3.lib.utils.encode;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Reads what BASE64Encoder writes. Line breaks and other white space are skipped; a last group
 * without '=' padding is read as far as it goes.
 */
public class BASE64Decoder extends BaseCharacterDecoder {

    private static final int[] VALUES = new int[128];

    static {
        java.util.Arrays.fill(VALUES, -1);
        for (int i = 0; i < BASE64Encoder.ALPHABET.length; i++) {
            VALUES[BASE64Encoder.ALPHABET[i]] = i;
        }
    }

    @Override
    protected int bytesPerAtom() {
        return 4;
    }

    @Override
    protected int bytesPerLine() {
        return 72;
    }

    public byte[] decode(String encoded) throws IOException {
        return decodeBuffer(encoded);
    }

    /**
     * Decodes the next group of up to 4 characters, whatever atomLen says, and ends decoding
     * (CEStreamException) once no character is left.
     */
    @Override
    protected void decodeAtom(PushbackInputStream inStream, OutputStream outStream, int atomLen)
            throws IOException {
        int bits = 0;
        int dataChars = 0;
        int chars = 0;
        while (chars < 4) {
            int c = inStream.read();
            if (c == -1) {
                break;
            }
            if (Character.isWhitespace(c)) {
                continue;
            }
            chars++;
            if (c == '=') {
                continue;
            }
            // A data character after '=' or outside the alphabet is malformed.
            if (chars > dataChars + 1 || c >= 128 || VALUES[c] < 0) {
                throw new CEFormatException("BASE64Decoder: bad character '" + (char) c + "'");
            }
            bits |= VALUES[c] << (18 - 6 * dataChars);
            dataChars++;
        }
        if (chars == 0) {
            throw new CEStreamException();
        }
        // 2, 3 or 4 data characters carry 1, 2 or 3 bytes.
        for (int i = 0; i < dataChars * 6 / 8; i++) {
            outStream.write((bits >> (16 - 8 * i)) & 0xff);
        }
    }
}
