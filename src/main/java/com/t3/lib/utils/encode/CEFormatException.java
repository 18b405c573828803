package com.t3.lib.utils.encode;

import java.io.IOException;

/**
 * This Exception is thrown when a formatting error is detected
 * in the encoded input
 */
public class CEFormatException extends IOException {
  
    public CEFormatException(String s) {
	super (s);
    }
}
