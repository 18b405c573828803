package com.t3.lib.utils.text;

import android.text.TextUtils;

import java.util.Locale;

/**
 * The type String util.
 */
public final class StringUtil {
    private StringUtil() {
        throw new Error("Do not need instantiate!");
    }

    /**
     * 是否为空的字符串
     */
    public static boolean isEmpty(CharSequence amount) {
        return TextUtils.isEmpty(amount);
    }

    /**
     * 安全返回int类型，
     * @param num 待解析字符串
     * @param defaultValue  默认返回值
     */
    public static int parseIntOrDefault(String num, int defaultValue) {
        // Any failure gives defaultValue, printing a stack trace each time: null, blank or
        // non-numeric input, or a value outside the int range such as "2147483648".
        int i ;
        try {
            i = Integer.parseInt(num);
        } catch (Exception e) {
            e.printStackTrace();
            i = defaultValue;
        }
        return i ;
    }


    /**
     * convert byte array into HEX string.
     * 字节数据转16进制字符串
     *
     * @param bytes the bytes
     */
    public static final String bytesToHex(byte[] bytes) {
        // bytes must be non-null. The output is always 2 characters per byte.
        StringBuilder sb = new StringBuilder(2 * bytes.length);

        for (byte b : bytes) {
            // The mask turns the signed byte into 0..255. For example, (byte) -1 becomes 255,
            // which becomes "FF".
            int drf = (0x000000ff & (int) b);

            // Pads values below 16 to two digits, so 0x0A becomes "0A" rather than "A".
            if (drf < 0x10) {
                sb.append('0');
            }

            sb.append(Integer.toHexString(drf));
        }

        return sb.toString().toUpperCase(Locale.getDefault());
    }

    /**
     * 16进制字符串转字节数组
     *
     * @param hexString the hex string
     */
    public static byte[] hexToBytes(String hexString) {
        // The input must have an even length and contain only hex digits, in either case. Each
        // pair becomes one byte, so "1F" becomes 0x1F.
        int len = hexString.length();
        byte[] bytes = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }

        return bytes;
    }

    /**
     * 高亮关键字
     *
     * @param msg     内容字符串
     * @param keyWord 关键字
     */
    public static String highlightKeyword(String msg, String keyWord) {
        if (msg != null && !"".equals(msg.trim())) {
            if (keyWord != null && !"".equals(keyWord.trim())) {
                // keyWord is matched literally and also appears literally in the replacement
                // text, so regex metacharacters and '$' in it carry no special meaning.
                msg = msg.replace(keyWord, "<font color=\"red\">" + keyWord + "</font>");
            }
        } else {
            // A null or blank msg becomes "". A null or blank keyWord leaves msg unchanged.
            msg = "";
        }
        return msg;
    }

    /**
     * 红色字体高亮
     *
     * @param msg 内容字符串
     */
    public static String wrapInRedFont(String msg) {
        // A null msg is concatenated as the text "null".
        return "<font color=\"red\">" + msg + "</font>";
    }
}
