package com.t3.lib.view.wheel.adapter;

import android.content.Context;

/**
 * 带数字的adapter
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    /**
     * The default max value
     */
    public final static int DEFAULT_MAX_VALUE = 9;

    /**
     * The default min value
     */
    private static final int DEFAULT_MIN_VALUE = 0;

    // Values
    private int minValue;
    private int maxValue;

    // 输出格式
    private String format;

    /**
     * 默认值为0-9
     *
     * @param context 上下文
     */
    public NumericWheelAdapter(Context context) {
        this(context, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    /**
     * Constructor
     *
     * @param context the current context
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    /**
     * Constructor
     *
     * @param context the current context
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     * @param format the format string
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);

        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // Index 0 maps to minValue, e.g. min 5 and max 9 give 5 items, index 2 is "7"; format
            // "%02d" would give "07".
            int value = minValue + index;
            // Without a format the plain decimal value is used.
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Inclusive range; if maxValue is below minValue the count is zero or negative and every
        // getItem returns null.
        return maxValue - minValue + 1;
    }
}
