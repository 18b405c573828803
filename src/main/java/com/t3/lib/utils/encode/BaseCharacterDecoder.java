package com.t3.lib.utils.encode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;

/**
 * This class defines a protocol for decoding printable characters
 * back into arbitrary bytes
 */
public abstract class BaseCharacterDecoder {
    /**
     * Return the number of bytes decoded in one atom
     */
    abstract protected int bytesPerAtom();

    /**
     * Return the maximum number of bytes produced in one input line
     */
    abstract protected int bytesPerLine();


    /*
     * Decode the prefix for a given line and return the number of
     * bytes in the line, or -1 when there are no more lines.
     * By default every line holds bytesPerLine() bytes.
     */
    protected int decodeLinePrefix(PushbackInputStream inStream,
                                   OutputStream outStream) throws IOException
    {
        return bytesPerLine();
    }

    /**
     * Decode one atom of atomLen bytes. By default this throws
     * CEStreamException, which ends decoding.
     */
    protected void decodeAtom(PushbackInputStream inStream,
                              OutputStream outStream,
                              int atomLen)
       throws IOException
    {
	throw new CEStreamException();
    }

    /**
     * Decode the suffix for a given line. By default, this does
     * nothing.
     */
    protected void decodeLineSuffix(PushbackInputStream inStream,
                                    OutputStream outStream)
    throws IOException
    {
    }

    /**
     * Decode the prefix of the whole buffer. By default, this does
     * nothing.
     */
    protected void decodeBufferPrefix (PushbackInputStream inStream,
                                       OutputStream outStream)
    throws IOException
    {
    }

    protected void decodeBufferSuffix (PushbackInputStream inStream,
                                       OutputStream outStream)
    throws IOException
    {
    }

    /*
     * Read up to len bytes into buf at offset; returns the number read,
     * or -1 if the stream ended before any byte was read.
     */
    protected int readBytes(InputStream in, byte buf[], int offset, int len)
    throws IOException 
    {
	int i,c;
	for (i = 0; i < len; i++) {
	    c = in.read();
	    if (c == -1) {
		if (i == 0) {
		    i = -1;
		}
		break;
	    } else {
		buf[i+offset] = (byte) c;
	    }
	}
	return (i);
    }

   
    /*
     * Decode line by line until there are no more lines or an atom
     * signals the end with CEStreamException.
     */
    public void decodeBuffer(InputStream inStream, OutputStream outStream)
    throws IOException
    {
        int      totalBytes = 0;
        int      length;
	PushbackInputStream ps = new PushbackInputStream(inStream);
	decodeBufferPrefix(ps,outStream);
	while (true) {
	    try {
		int     i=0;
		length = decodeLinePrefix(ps, outStream);
		if (length == -1) {
		    break;
		}
		for (i=0; i+bytesPerAtom() < length; i+= bytesPerAtom()) {
		    decodeAtom(ps,outStream,bytesPerAtom());
		    totalBytes += bytesPerAtom();
		}
		if ( (i+bytesPerAtom()) == length) {
		    decodeAtom(ps, outStream, bytesPerAtom());
		    totalBytes += bytesPerAtom();	    
		} else {
		    decodeAtom(ps, outStream, (length-i));
		    totalBytes+= (length -i);
		}
		decodeLineSuffix(ps, outStream);
	    } catch (CEStreamException cee) {
		break;
	    }
	}
	decodeBufferSuffix(ps,outStream);
    }

    
    public byte decodeBuffer(String inputString)[] throws IOException {
        byte inStream[] = new byte[inputString.length()];
	inputString.getBytes(0, inputString.length(), inStream, 0);
	ByteArrayInputStream istr = new ByteArrayInputStream(inStream);
	ByteArrayOutputStream ostr = new ByteArrayOutputStream();
	decodeBuffer(istr, ostr);	
	return (ostr.toByteArray());
    }

    
    public byte decodeBuffer(InputStream inStream)[] throws IOException {
        ByteArrayOutputStream tmp = new ByteArrayOutputStream();
	decodeBuffer(inStream,tmp);
	return (tmp.toByteArray());
    }


    public ByteBuffer decodeBufferToByteBuffer(String inputString)
       throws IOException 
    {
        return ByteBuffer.wrap(decodeBuffer(inputString));
    }

    public ByteBuffer decodeBufferToByteBuffer(InputStream inStream) 
	throws IOException 
    {
        return ByteBuffer.wrap(decodeBuffer(inStream));
    }
}
