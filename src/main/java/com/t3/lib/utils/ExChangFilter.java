/*
 * An InputFilter that logs every call and keeps an insertion only when all of it is ASCII letters
 * or digits; any other insertion is replaced by nothing.
 */
package com.t3.lib.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.socks.library.KLog;

public class ExChangFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String str = source.toString();
        KLog.e("source="+source+",start="+start+",end="+end+",dest="+dest+",dstart="+dstart+",dend="+dend);
        String regEx = "^[a-zA-Z0-9]+$";
        if (str.matches(regEx)) {
            return source;
        }
        return "";
    }
}
