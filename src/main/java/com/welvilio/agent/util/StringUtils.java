package com.welvilio.agent.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** The class name without its package: "com.a.MainActivity" gives "MainActivity". */
    public static String getShortName(String className) {
        if (className == null) {
            return null;
        }
        return className.substring(className.lastIndexOf('.') + 1);
    }

    /** As getShortName, and an inner class keeps only its own name: "a.B$C" gives "C". */
    public static String getSimpleName(String className) {
        String shortName = getShortName(className);
        return shortName == null ? null : shortName.substring(shortName.lastIndexOf('$') + 1);
    }

    /** Rounds value half up to the number of decimals that step has: (1.26, 0.1) gives 1.3. */
    public static double scale(double value, double step) {
        int decimals = Math.max(0, BigDecimal.valueOf(step).stripTrailingZeros().scale());
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }
}
