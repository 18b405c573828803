/*
 * Builds a fixed set of one-code-point strings from hard-coded code points and ranges once, when
 * the class loads, then acts as an InputFilter that drops an insertion when the inserted text as a
 * whole equals one of them. Text of more than one code point, such as a paste or a symbol followed
 * by a variation selector, is not in the set and passes through unchanged.
 */
package com.t3.lib.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.HashSet;
import java.util.Set;

public class EmojiFilter implements InputFilter {
    private static Set<String> emojiSet = new HashSet<>();
    private static Set<Scope> scopeSet = new HashSet();

    static {
        // Ranges are inclusive at both ends, and overlapping groups, such as those starting at
        // 0x1f680 and 0x1F681, cost nothing because the set keeps one copy of each string.
        addCodePointRange(emojiSet, 0x1f600, 0x1f64f);
        addCodePointRange(emojiSet, 0x1f910, 0x1f95f);
        addCodePointRange(emojiSet, 0X1F590, 0X1F595);
        addCodePointRange(emojiSet, 0X2702, 0x27B0);
        addCodePointRange(emojiSet, 0x1f680, 0x1f6c0);
        addCodePoint(emojiSet, 0x24C2);

        addCodePointRange(emojiSet, 0x1f170, 0x1f251);
        addCodePointRange(emojiSet, 0x1F681, 0X1F6C5);
        addCodePointRange(emojiSet, 0x1F30D, 0X1F567);
        addCodePoint(emojiSet, 0x1F004);
        addCodePoint(emojiSet, 0X1F0CF);
        addCodePointRange(emojiSet, 0X1F300, 0X1F30D);
        addCodePointRange(emojiSet, 0X1F5FB, 0X1F5FF);


        addCodePoint(emojiSet, 0X000000A9);
        addCodePoint(emojiSet, 0X000000AE);
        addCodePoint(emojiSet, 0X00000023);//#
        addCodePoint(emojiSet, 0X0000203C);
        addCodePoint(emojiSet, 0X00002049);
        addCodePoint(emojiSet, 0X000020E3);
        addCodePoint(emojiSet, 0X00002122);
        addCodePoint(emojiSet, 0X00002139);
        addCodePointRange(emojiSet, 0X00002194, 0X00002199);
        addCodePointRange(emojiSet, 0X000021A9, 0X000021AA);
        addCodePointRange(emojiSet, 0X0000231A, 0X0000231B);
        addCodePointRange(emojiSet, 0X000023E9, 0X000023EC);
        addCodePoint(emojiSet, 0X000023F0);
        addCodePoint(emojiSet, 0X000023F3);
        addCodePointRange(emojiSet, 0X000025AA, 0X000025AB);

        addCodePointRange(emojiSet, 0X000025FB, 0X000025FE);
        addCodePointRange(emojiSet, 0X00002600, 0X000026FE);
        addCodePointRange(emojiSet, 0X00002934, 0X00002935);
        addCodePointRange(emojiSet, 0X00002B05, 0X00002B07);
        addCodePointRange(emojiSet, 0X00002B1B, 0X00002B1C);
        addCodePoint(emojiSet, 0X00002B50);                  //⭐
        addCodePoint(emojiSet, 0X00002B55);                  //⭕
        addCodePoint(emojiSet, 0X00003030);                   //〰
        addCodePoint(emojiSet, 0X0000303D);
        addCodePoint(emojiSet, 0X00003297);
        addCodePoint(emojiSet, 0X00003299);
    }


    /**
     * 增加字符
     *
     * @param init 表情符号的Unicode 消息取出来是String类型,可以装换成codePoint然后进行比较
     */
    private static void addCodePointRange(Set<String> set, int init, int end) {
        if (set == null) return;
        if (init > end) return;
        // A reversed range or a null set adds nothing; each value becomes a String through the
        // code-point constructor, so values above 0xFFFF become a two-char surrogate pair, the
        // same form such a character has in source.
        for (int i = init; i <= end; i++) {
            emojiSet.add(new String(new int[]{i}, 0, 1));
        }
    }

    private static void addCodePoint(Set<String> set, int codePoint) {
        if (set == null) return;
        emojiSet.add(new String(new int[]{codePoint}, 0, 1));
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole source is compared, ignoring start and end; returning an empty string cancels
        // the insertion, and returning source keeps it as typed.
        if (emojiSet.contains(source.toString()))
            return "";
        return source;
    }

    /**
     * Two Scopes are equal when start and end both match, and hashCode mixes the same two fields
     * with 17 and 37, so equal Scopes hash alike in scopeSet.
     */
    private class Scope {
        int start;
        int end;

        @Override
        public boolean equals(Object o) {
            if (o instanceof Scope) {
                Scope other = (Scope) o;
                if (other.start == this.start && other.end == this.end)
                    return true;
            }
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 37 * result + start;
            result = 37 * result + end;
            return result;
        }
    }

}
