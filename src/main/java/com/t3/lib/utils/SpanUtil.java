package com.t3.lib.utils;

import android.support.annotation.ColorInt;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Title:分段渲染工具
 * <p>
 * Description:富文本中对于指定位置修改颜色跟大小
 */
public class SpanUtil {

    /**
     * 设置span指定位置的字体颜色
     * @param string 目标字符串
     * @param start start
     * @param end end
     * @param colorRes  colorRes
     * @return  SpannableString
     */
    public static SpannableString colorSpannable(String string, int start, int end, @ColorInt int colorRes) {
        // end is exclusive. For example, colorSpannable("总计100元", 2, 5, c) colors only "100".
        // Indices outside the string throw IndexOutOfBoundsException.
        final SpannableString spannable = new SpannableString(string);
        return applyForegroundColor(spannable, start, end, colorRes);
    }

    /**
     * 设置span文字的颜色
     * @param sourceSs sourceSs
     * @param start start
     * @param end end
     * @param colorRes colorRes
     * @return SpannableString
     */
    public static SpannableString applyForegroundColor(SpannableString sourceSs, int start, int end, @ColorInt int colorRes) {
        // The span goes on a copy, so sourceSs stays unchanged and calls can be chained.
        final SpannableString destSs = new SpannableString(sourceSs);
        destSs.setSpan(new ForegroundColorSpan(colorRes), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return destSs;
    }

    /**
     * 设置文字具体的大小
     * @param sourceSs sourceSs
     * @param start start
     * @param end end
     * @param sizeRes sizeRes
     * @return SpannableString
     */
    public static SpannableString applyAbsoluteSize(SpannableString sourceSs, int start, int end, int sizeRes) {
        final SpannableString destSs = new SpannableString(sourceSs);
        // AbsoluteSizeSpan(int) reads the value as pixels, so pass a pixel size, not a resource
        // id.
        destSs.setSpan(new AbsoluteSizeSpan(sizeRes), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return destSs;
    }
}
