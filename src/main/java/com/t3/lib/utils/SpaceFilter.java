/*
 * An InputFilter that drops a typed single space and shows a hint toast, while all other input
 * passes through unchanged.
 */
package com.t3.lib.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

import com.socks.library.KLog;

/**
 * 输入空格判断
 */

public class SpaceFilter implements InputFilter {
    /**
     * Used only to show the toast.
     */
    private Context context;

    public SpaceFilter(Context context) {
        this.context = context;
    }

    /**
     * 输入空格时提示并过滤掉该空格
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!TextUtils.isEmpty(source)) {
            KLog.e("SpaceFilter input received");
        }
        // Only a source equal to exactly one space is blocked; pasted text containing spaces
        // passes, and returning an empty string discards the space.
        if (" ".equals(source)) {
            Toast.makeText(context, "8~16位大小写字母、数字及符号", Toast.LENGTH_SHORT).show();
            return "";
        } else {
            // Returning the source keeps the input as typed.
            return source;
        }

    }
}
