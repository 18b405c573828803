/*
 * Static helpers for EditText: canScroll tells whether the laid-out text overflows the view
 * vertically, restrictDecimalInput rewrites the text and cursor in place to keep a number shape,
 * and isNonZero matches a string against fixed zero spellings. restrictDecimalInput rereads the
 * text on each call, so it is meant to run after every change, and its working values sit in
 * static fields shared by all EditTexts.
 */
package com.t3.lib.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;

public class EditTextUtil {

    private static int lastSelectionEnd;
    private static String currentText;
    private static final String decimalPoint = ".";
    private static final String zeroDigit = "0";
    private static final int decimalPlaces = 2;

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动 false：不可以滚动
     */
    public static boolean canScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        // The range is the laid-out text height minus the visible content height; e.g. layout 500,
        // view 300, paddings 20 and 20 give 500 - 260 = 240, and scrollY 0 returns true since 0 <
        // 239. Text shorter than the view gives a negative range and false.
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    /**
     * 限制editText只能输入小数点和整数部分
     */
    @SuppressLint("SetTextI18n")
    public static void restrictDecimalInput(EditText editText, int integerCount) {
        //如果小数点开头 清空
        currentText = editText.getText().toString();
        if (currentText.length() == 1 && TextUtils.equals(currentText.substring(0, 1), decimalPoint)) {
            editText.setText("");
            return;
        }
        //限制首输入位0的时候不能输入其它数字
        if (currentText.length() > 1 && TextUtils.equals(currentText.substring(0, 1), zeroDigit) && !TextUtils.equals(currentText.substring(1, 2), decimalPoint)) {
            // A leading 0 not followed by the point is cut back to "0", e.g. "05" becomes "0",
            // with the cursor at the end.
            editText.setText(currentText.substring(0, 1));
            editText.setSelection(editText.length());
            return;
        }
        //处理限制小数点后两位和整数部分最长length位
        String[] split = currentText.split("\\" + decimalPoint);
        if (split.length == 2) {
            // The fraction is cut to two places: "12.345" keeps substring(0, 2 + 1 + 2), giving
            // "12.34"; the text is then split again so the integer check sees the cut text.
            if (split[1].length() > decimalPlaces) {
                lastSelectionEnd = editText.getSelectionEnd();
                editText.setText(currentText.substring(0, split[0].length() + decimalPoint.length() + decimalPlaces));
                editText.setSelection(lastSelectionEnd > editText.length() ? editText.length() : lastSelectionEnd);
                currentText = editText.getText().toString();
                split = currentText.split("\\" + decimalPoint);
            }
            if (split[0].length() > integerCount) {
                lastSelectionEnd = editText.getSelectionEnd();
                // Drops the one character at index integerCount, e.g. integerCount 3 turns
                // "1234.5" into "123.5"; the cursor is clamped to at most integerCount.
                editText.setText(currentText.substring(0, integerCount) +
                        currentText.substring(integerCount + 1));
                editText.setSelection(lastSelectionEnd <= integerCount ? lastSelectionEnd : integerCount);
            }
        } else if (editText.length() > integerCount) {
            // A trailing point such as "1234." splits into one part, so it lands here and is left
            // unchanged.
            if(currentText.contains(".")){
                return;
            }
            lastSelectionEnd = editText.getSelectionEnd();
            editText.setText(currentText.substring(0, integerCount));
            editText.setSelection(lastSelectionEnd <= integerCount ? lastSelectionEnd : integerCount);
        }
    }

    /**
     * 是否不为0的值
     */
    public static boolean isNonZero(String str) {
        // Only these four exact strings count as zero; "00", "0.000" and null all return true.
        if ("0".equals(str) || "0.0".equals(str) || "0.".equals(str) || "0.00".equals(str)) {
            return false;
        }
        return true;
    }

}
