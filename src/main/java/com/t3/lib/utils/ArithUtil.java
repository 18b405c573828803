package com.t3.lib.utils;

import java.math.BigDecimal;

/**
 * 由于Java的简单类型不能够精确的对浮点数进行运算，这个工具类提供精
 * 确的浮点数运算，包括加减乘除和四舍五入。
 */
public class ArithUtil {

    //默认除法运算精度
    private static final int DEFAULT_DIV_SCALE = 10;

    private ArithUtil() {
    }

    /**
     * 提供精确的加法运算。两数之和
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add2(double v1, double v2) {
        // Double.toString gives the shortest decimal form, so 0.1 + 0.2 returns 0.3, not
        // 0.30000000000000004. NaN or infinity makes BigDecimal throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的加法运算。多数之和
     *
     * @param v 多个参数
     * @return 多个参数的和
     */
    public static double sum(double... v) {
        //默认和为0
        BigDecimal sum = new BigDecimal(Double.toString(0D));

        BigDecimal val;
        // With no arguments the sum is 0; multiplyAll likewise returns 1.
        for (double d : v) {
            val = new BigDecimal(Double.toString(d));
            sum = sum.add(val);
        }
        return sum.doubleValue();
    }

    /**
     * 提供精确的减法运算。两减
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double subtract2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。多减
     *
     * @param v         被减数
     * @param subVarags 多减数
     * @return 依次相减后的差
     */
    public static double subtractAll(double v, double... subVarags) {
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal val;
        for (double d : subVarags) {
            val = new BigDecimal(Double.toString(d));
            b = b.subtract(val);
        }
        return b.doubleValue();
    }

    /**
     * 提供精确的乘法运算。两乘
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double multiply2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The exact product is turned back into a double, so it is precise only as far as a double
        // can hold it.
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。多乘
     *
     * @param v 多个乘数
     * @return 多个乘数的积
     */
    public static double multiplyAll(double... v) {
        //默认积为1
        BigDecimal mul = new BigDecimal(Double.toString(1D));

        BigDecimal val;
        for (double d : v) {
            val = new BigDecimal(Double.toString(d));
            mul = mul.multiply(val);
        }
        return mul.doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算。两除
     * 当发生除不尽的情况时，精确到小数点以后10位，
     * 以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double divide2(double v1, double v2) {
        // For example, divide2(1, 3) gives 0.3333333333. A zero divisor throws
        // ArithmeticException.
        return divideWithScale(v1, DEFAULT_DIV_SCALE, v2);
    }

    /**
     * 提供（相对）精确的除法运算。两除
     * 当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @param v2    除数
     * @return 两个参数的商
     */
    public static double divideWithScale(double v1, int scale, double v2) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero!");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // scale counts decimal places, with half-up rounding. For example, divideWithScale(2, 1,
        // 3) gives 0.7.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算。多除
     * 当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v         被除数
     * @param scale     表示表示需要精确到小数点以后几位。
     * @param divVarags 多除数
     * @return 依次相除后的商
     */
    public static double divideWithScaleAll(double v, int scale, double... divVarags) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero!");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal val;
        for (double d : divVarags) {
            val = new BigDecimal(Double.toString(d));
            // Each step is rounded before the next. For example, (5, 0, 2, 2) gives 2 (5/2 → 3,
            // then 3/2 → 2), while 5/4 would round to 1.
            b = b.divide(val, scale, BigDecimal.ROUND_HALF_UP);
        }
        return b.doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 四舍五入后的结果
     */
    public static double roundToScale(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero!");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        // Dividing by 1 applies the scale and rounding. For example, roundToScale(2.345, 2) gives
        // 2.35, because the decimal string is "2.345".
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
