package com.sysarix.kuasheng.biz.calendar.ui.widget.wheelview.adapter;

import android.content.Context;

/**
 * Numeric Wheel adapter.
 */
public class NumberWheelAdapter extends AbstractWheelTextAdapter {

    /**
     * The default max value
     */
    public static final int DEFAULT_MAX_VALUE = 9;
    /**
     * The default min value
     */
    private static final int DEFAULT_MIN_VALUE = 0;
    // Values
    private int minValue;
    private int maxValue;
    private int mMinuteStep;

    /**
     * Default constructor
     */
    public NumberWheelAdapter(Context context) {
        this(context, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    /**
     * Constructor
     *
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumberWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, 1);
    }

    /**
     * Constructor
     *
     * @param minValue   the wheel min value
     * @param maxValue   the wheel max value
     * @param minuteStep 分钟步长
     */
    public NumberWheelAdapter(Context context, int minValue, int maxValue, int minuteStep) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.mMinuteStep = minuteStep;
    }

    @Override
    public int getItemsCount() {
        // The count ignores the step: with min 0, max 11 and step 5 there are 12 items, and the
        // last shows 55.
        return maxValue - minValue + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // Value is min plus index times step, so index 3 with min 0 and step 15 gives 15 × 3 =
            // 45.
            int value = minValue + index * mMinuteStep;
            // Single digits get a leading zero, so 5 shows as 05.
            return value < 10 ? "0" + value : String.valueOf(value);
        }
        // Out-of-range indexes show the text 0.
        return "0";
    }
}
