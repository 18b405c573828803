package com.t3.lib.utils.text;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of typed-in text.
 */
public class RegUtils {

    /** A mainland mobile number: 11 digits, 1 then 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }
}
