/*
 * Form-encodes text as UTF-8 through URLEncoder, so a space becomes "+".
 */
package com.welvilio.agent.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UrlUtils {

    private UrlUtils() {
    }

    /** URL-encodes the text as UTF-8; null stays null. */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on Java, so this only satisfies the checked exception.
            return text;
        }
    }
}
