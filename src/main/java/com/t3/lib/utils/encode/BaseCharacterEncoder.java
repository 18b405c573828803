package com.t3.lib.utils.encode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * This class defines a protocol for encoding arbitrary bytes in printable
 * characters
 */
public abstract class BaseCharacterEncoder {
    protected PrintStream out;

    /**
     * Return the number of bytes to be encoded in one encoding
     * unit.
     */
    abstract protected int bytesPerAtom();

    /**
     * Return the number of bytes that can be encoded in one line
     */
    abstract protected int bytesPerLine();

    /**
     * Set an PrintStream for the encoder to use internally.
     */
    protected void setOutputStream(OutputStream o) throws IOException {
        out = new PrintStream(o);
    }

    /**
     * Encode one atom of len bytes from data, starting at offset.
     */
    abstract protected void encodeAtom(OutputStream outStream, byte data[], int offset, int len)
    throws IOException;

    /**
     * Encode the prefix for a line. By default, this does nothing.
     *
     * @param outStream  CharacterEncoder output goes here
     * @param lineLength  number of bytes input
     */
    protected void encodeLinePrefix(OutputStream outStream, int lineLength)
            throws IOException {
    }

    /**
     * Encode the suffix of the whole buffer. By default, this does nothing.
     */
    protected void encodeBufferSuffix(OutputStream outStream) throws IOException {
    }

    /**
     * This method should do whatever necessary to end the
     * line
     */
    protected void endLine(OutputStream outStream) throws IOException {
        out.println();
    }

    /*
     * Read bytes into buffer until it is full or the stream ends.
     *
     * @param inStream input to be encoded
     * @return the number of bytes read
     */
    protected int readBlock(InputStream inStream, byte buffer[]) throws IOException 
    {
        int i;
        int c;

        for (i = 0; i < buffer.length; i++) {
            c = inStream.read();
            if (c == -1) {
                break;
            }
            buffer[i] = (byte) c;
        }
        return (i);
    }

    /**
     * Encode the bytes of the input stream; a short last line gets
     * no line end.
     */
    public void encodeBuffer(InputStream inStream, OutputStream outStream)
            throws IOException {
        int j;
        int numBytes;
        byte tmpbuf[] = new byte[bytesPerLine()];

        setOutputStream(outStream);

        while (true) {
            numBytes = readBlock(inStream, tmpbuf);
            if (numBytes == 0) {
                break;
            }

            encodeLinePrefix(outStream, numBytes);
            for (j = 0; j < numBytes; j += bytesPerAtom()) {
                if ((j + bytesPerAtom()) <= numBytes) {
                    encodeAtom(outStream, tmpbuf, j, bytesPerAtom());
                } else {
                    encodeAtom(outStream, tmpbuf, j, (numBytes) - j);
                }
            }
            if (numBytes < bytesPerLine()) {
                break;
            } else {
                endLine(outStream);
            }
        }
        encodeBufferSuffix(outStream);
    }

    /**
     * Encode the bytes of aBuffer and write the result to aStream.
     */
    

    public void encode(byte aBuffer[], OutputStream aStream )
	throws IOException
    {
	ByteArrayInputStream inStream = new ByteArrayInputStream(aBuffer);

	encodeBuffer(inStream, aStream);
    }

    public String encode(byte aBuffer[]) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        ByteArrayInputStream inStream = new ByteArrayInputStream(aBuffer);
        try {
            encodeBuffer(inStream, outStream);
            return (outStream.toString("8859_1"));
        } catch (Exception e) {
            // This should never happen.
            throw new Error("BaseCharacterEncoder.encode internal error");
        }
    }

    private byte[] toByteArray(ByteBuffer aBuffer) {
        byte tmpArray[] = null;

        if (aBuffer.hasArray()) {
            tmpArray = aBuffer.array();
            if ((tmpArray.length != aBuffer.capacity())
                    || (tmpArray.length != aBuffer.remaining())) {
                tmpArray = null;
            } else {
                ((Buffer) aBuffer).position(aBuffer.limit());
            }
        }

        if (tmpArray == null) {
            tmpArray = new byte[aBuffer.remaining()];
            aBuffer.get(tmpArray);
        }

        return tmpArray; 
    }

    public void encode(ByteBuffer aBuffer, OutputStream aStream)
	    throws IOException 
    {
        encode(toByteArray(aBuffer), aStream);
    }

    public String encode(ByteBuffer aBuffer) {
        return encode(toByteArray(aBuffer)); 
    }

    /**
     * Encode the bytes of the input stream and write the encoded
     * result to the output stream, ending every line, the last included.
     * @param inStream the raw data to encode
     * @param outStream the OutputStream to write the encoded result to
     * @exception IOException if an I/O exeception occurs while writing
     * to the output stream.
     */
    public void encodeBuffer2(InputStream inStream, OutputStream outStream)
            throws IOException {
        int j;
        int numBytes;
        byte tmpbuf[] = new byte[bytesPerLine()];

        setOutputStream(outStream);

        while (true) {
            numBytes = readBlock(inStream, tmpbuf);
            if (numBytes == 0) {
                break;
            }
            encodeLinePrefix(outStream, numBytes);
            for (j = 0; j < numBytes; j += bytesPerAtom()) {
                if ((j + bytesPerAtom()) <= numBytes) {
                    encodeAtom(outStream, tmpbuf, j, bytesPerAtom());
                } else {
                    encodeAtom(outStream, tmpbuf, j, (numBytes) - j);
                }
            }
            endLine(outStream);
            if (numBytes < bytesPerLine()) {
                break;
            }
        }
        encodeBufferSuffix(outStream);
    }

    public void encodeBuffer(byte aBuffer[], OutputStream aStream)
	    throws IOException {
        ByteArrayInputStream inStream = new ByteArrayInputStream(aBuffer);
        encodeBuffer2(inStream, aStream);
    }

    public String encodeBuffer(byte aBuffer[]) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        ByteArrayInputStream inStream = new ByteArrayInputStream(aBuffer);
        try {
            encodeBuffer2(inStream, outStream);
        } catch (Exception IOException) {
            // This should never happen.
            throw new Error("BaseCharacterEncoder.encodeBuffer internal error");
        }
        return (outStream.toString());
    }

    public void encodeBuffer(ByteBuffer aBuffer, OutputStream aStream)
	    throws IOException {
        encodeBuffer(toByteArray(aBuffer), aStream);
    }

    public String encodeBuffer(ByteBuffer aBuffer) {
        return encodeBuffer(toByteArray(aBuffer)); 
    }
}
