/*
 * Restricts a text field to a decimal number typed one character at a time, by default at most 3
 * integer digits and 2 fraction digits. filter first rejects input that is not digits and dots,
 * and input longer than one character. It then decides from where the dot sits and where the
 * cursor is, and returns the text to insert, an empty string to block it, or the replaced text to
 * undo it. With filter type 5 it also compares the resulting value with the fragment's totalFare
 * and calls the listener when that limit is reached. The three-argument constructor supplies the
 * fragment, listener and type that these checks read.
 */
package com.briletia.car.driver.order.bill.confirm;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.socks.library.KLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {
    private static final String ZERO ="0";
    //只匹配数字和小数点
    private Pattern numberPattern;
    //小数的分隔标识
    private final String decimalSeparator = ".";
    //注入接口类
    private OnValueLimitListener valueLimitListener;
    /**
     * Read only for its totalFare, and never null-checked, so it must be set whenever filterType
     * is between 1 and 5.
     */
    private BillConfirmFragment confirmFragment;
    /**
     * Selects the extra checks: 1 to 4 run on deletion and 5 runs on insertion. The first two
     * constructors leave it at 0, which skips both.
     */
    private int filterType;
    /**
     * Both limits count characters, not value: with 3 and 2, "999.99" is the longest accepted
     * text.
     */
    private int maxIntegerDigits = 3;
    private int maxFractionDigits = 2;


    public DecimalDigitsInputFilter() {
        // Matches strings made only of digits and dots, including the empty string, so a deletion
        // (empty source) passes the first check.
        this.numberPattern = Pattern.compile("([0-9]|\\.)*");
    }

    public DecimalDigitsInputFilter(int maxIntegerDigits, int maxFractionDigits) {
        this.numberPattern = Pattern.compile("([0-9]|\\.)*");
        this.maxIntegerDigits = maxIntegerDigits;
        this.maxFractionDigits = maxFractionDigits;
    }

    /**
     * Keeps the default 3 integer and 2 fraction digit limits.
     */
    public DecimalDigitsInputFilter(OnValueLimitListener limitListener, BillConfirmFragment confirmFragment, int type) {
        this.numberPattern = Pattern.compile("([0-9]|\\.)*");
        this.valueLimitListener = limitListener;
        this.confirmFragment = confirmFragment;
        this.filterType = type;
    }


    /**
     * 过滤输入的字符串 , 判断输入类型是否符合条件 ,
     * 不符合返回空字符串
     *
     * @param dest    从文本框发出的文字内容
     * @param source  想要输入的文字
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        KLog.d("source : " + source + " ; start : " + start + " ; end : " + end + " ;dest : " + dest + " ; dstart : " + dstart + " ; dend : " + dend);

        // source 不匹配数字时 , 返回空字符串
        Matcher numberMatcher = numberPattern.matcher(source);
        // A paste containing any other character is rejected whole, even if part of it is numeric.
        if (!numberMatcher.matches()) {
            return "";
        }
        // A dot typed into an empty field is dropped here, before any later branch sees it.
        if (TextUtils.isEmpty(destText) && ".".equals(sourceText)) {
            return "";
        }
        CharSequence result;
        // For an empty source, returning an empty string lets a deletion go through, because the
        // deleted range is replaced with nothing.
        if (TextUtils.isEmpty(sourceText)) {
            result = "";
        } else if (sourceText.length() > 1) {       //source 字符串输入字符只能是一个
            result = "";
        } else if (!TextUtils.isEmpty(destText)) {

            if (destText.contains(".")) {
                // A second dot is never allowed.
                if (sourceText.equals(".")) {
                    result = "";
                } else if (destText.length() == 1) {
                    // dest is only "." here, so any digit is accepted wherever it goes.
                    result = source;
                } else {

                    // split drops a trailing empty part, so "12." yields one element, and the
                    // fraction checks below treat it as having no fraction digits.
                    String[] split = destText.split("\\.");
                    String leftText = split[0];
                    String substring = sourceText;
                    int dotIndex = destText.indexOf(".");
                    // With the dot first, as in ".25" with a 2-digit limit, typing after the dot
                    // is blocked while typing before it is still accepted.
                    if (dotIndex == 0) {
                        //输入框第一个字符输入 "." 将要输入的值不改动
                        if (split.length == 2 && dstart > dotIndex) {
                            String splitValue = split[1];
                            if (splitValue.length() >= maxFractionDigits) {
                                substring = "";
                            }
                        }
                        result = substring;
                    } else {
                        // A cursor exactly at the dot index counts as the integer side, because
                        // the character lands in front of the dot.
                        if (dstart <= dotIndex) {
                            //在小数点左侧输入字符
                            if (leftText.length() >= maxIntegerDigits) {
                                // For "123.4" with a 3-digit limit, typing at index 1 yields an
                                // empty result.
                                substring = "";
                            } else if (leftText.length() == 1 && leftText.equals("0") && dstart != 0) {
                                // A lone "0" before the dot takes characters only at index 0, so
                                // "0.5" can become "10.5" but not "05.5".
                                substring = "";
                            }
                        } else {
                            //在小数点右侧输入字符
                            if (split.length != 1 && split[1].length() >= maxFractionDigits) {
                                // For "3.14" with a 2-digit limit, any further fraction digit is
                                // dropped.
                                substring = "";
                            }
                        }
                        result = substring;
                    }

                }
            } else {    //小数点左侧字符串不含小数点的输入情况
                // A field holding only "0" accepts just a dot, so it cannot grow into a number
                // with a leading zero.
                if (destText.length() == 1 && destText.equals("0")) {
                    // With the cursor after the 0, the inserted dot turns "0" into "0.".
                    if (sourceText.equals(".")) {
                        //小数点左侧首个位置输入小数点 , 替换为 "0."
                        result = ".";
                    } else {
                        //小数点左侧首个位置输入非小数点的 其他字符 , 返回空
                        result = "";
                    }
                } else {
                    //如果小数点左边字符串长度已经达到限制的值 , 不是小数点的其他字符都不能输入
                    if (destText.length() == maxIntegerDigits && !sourceText.equals(".")) {
                        // The check uses the whole text length, not the cursor: "123" with a
                        // 3-digit limit refuses "4" anywhere but still takes ".".
                        result = "";
                    } else {
                        result = sourceText;
                    }
                }
            }
        } else {
            // 第一个字符输入时的判断 , 数值小数点以及数字等
            if (sourceText.equals(".")) {
                result = "0.";              // ".11"为非法值 , 输入 "." 直接变为 "0."
            } else {
                result = source;
            }
        }

        if (TextUtils.isEmpty(source)) {
            if (dend > dstart) {
                // Predicts the text after the deletion by removing the single character at dstart.
                StringBuilder stringBuilder = new StringBuilder(destText);
                stringBuilder.replace(dstart, dstart + 1, "");
                String deleteAfter = stringBuilder.toString();
                if (destText.contains(".") && !TextUtils.isEmpty(deleteAfter) && !deleteAfter.contains(".")) {
                    //如果文本包含小数点 , 但是删除字符后结果不包含"." , 需要判断整数部分长度的临界值
                    int length = deleteAfter.length();
                    // Deleting the dot from "123.45" with a 3-digit limit would leave "12345".
                    // Returning "." puts the dot back, so the deletion has no effect.
                    if (length > maxIntegerDigits) {
                        result = ".";
                    }
                } else if(filterType == 1 ||filterType == 2 ||filterType == 3 ||filterType == 4 ){
                    double driverReliefFare1 = 0.00;
                    if (!TextUtils.isEmpty(deleteAfter) && !decimalSeparator.equals(deleteAfter)){
                        driverReliefFare1 = Double.parseDouble(deleteAfter);

                    }
                    double mHighwayFare1 = confirmFragment.totalFare;

                    KLog.d("source : mHighwayFare1 : sum : " + mHighwayFare1);

                }
                KLog.d("source : delete :" + deleteAfter);
            }
        }

        if (!TextUtils.isEmpty(source)) {
            // Predicts the new text by inserting the chosen result at the cursor. For a blocked
            // input this equals the current text.
            StringBuilder stringBuilder = new StringBuilder(destText);
            stringBuilder.insert(dstart , result);
            String insertAfter = stringBuilder.toString();
            KLog.d("source : after : " + insertAfter);
            if (filterType == 5){
                double mHighwayFare1 = confirmFragment.totalFare;

                double mDriverReliefFare1 = 0.00;
                if (!TextUtils.isEmpty(insertAfter)){
                    mDriverReliefFare1 = Double.parseDouble(insertAfter);

                }

                KLog.d("source : mHighwayFare1 : mDriverReliefFare1 : " + mDriverReliefFare1);

                // When the value reaches or passes totalFare, returning the replaced slice of dest
                // leaves the field unchanged. For example, with totalFare 50, typing "0" after "5"
                // gives 50, so the keystroke is undone.
                if (mHighwayFare1 - mDriverReliefFare1 <= 0) {
                    result = dest.subSequence(dstart, dend);
                    // A listener is required for type 5. It comes from the constructor or
                    // setOnValueLimitListener, and a null one throws here.
                    valueLimitListener.onValueLimit();
                }
            }
        }

        KLog.d("source : result ： " + result);
        //返回 值为空 , 不更新编辑框的值
        return result;
    }

    /**
     * Raised when a type-5 edit is undone because it reached the fare limit.
     */
    public interface OnValueLimitListener {
        /**
         * 限制价格的回调
         */
        void onValueLimit();
    }


    /**
     * Returns this so the call can be chained after construction.
     */
    public DecimalDigitsInputFilter setOnValueLimitListener(OnValueLimitListener valueLimitListener){
        this.valueLimitListener = valueLimitListener;
        return this;
    }
}
