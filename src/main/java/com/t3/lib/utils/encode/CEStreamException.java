package com.t3.lib.utils.encode;

import java.io.IOException;

/** 
 * This exception is thrown when there are problems with 
 * the input stream, such as an unexpected end of stream;
 * it ends decoding.
 */
public class CEStreamException extends IOException {
}
