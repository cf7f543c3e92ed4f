/*
 * Supplies a wheel with numeric text items that start at minValue, are spaced mMinuteStep apart
 * and are padded to two digits. The shorter constructors default to 0 through 9 with a step of 1.
 */
package com.sysarix.android.app.site.widget.wheelview.adapter;

import android.content.Context;

public class NumberWheelAdapter extends AbstractWheelTextAdapter {
	
	public static final int DEFAULT_MAX_VALUE = 9;
	
	private static final int DEFAULT_MIN_VALUE = 0;

	private int minValue;
	private int maxValue;
	private int mMinuteStep;

	public NumberWheelAdapter(Context context) {
		this(context, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
	}
	
	public NumberWheelAdapter(Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, 1);
	}
	/**
	 * Constructor
	 * @param minValue the wheel min value
	 * @param maxValue the wheel max value
	 */
	public NumberWheelAdapter(Context context, int minValue, int maxValue, int mMinuteStep) {
		super(context);

		this.minValue = minValue;
		this.maxValue = maxValue;
		this.mMinuteStep = mMinuteStep;
	}

	@Override
	public int getItemsCount() {
		// The count depends only on the bounds, never on mMinuteStep: min 0 and max 59 give 60
		// items whatever the step.
		return maxValue - minValue + 1;
	}

	@Override
	protected CharSequence getItemText(int index) {
		if (index >= 0 && index < getItemsCount()) {
				// With min 0 and step 5, index 1 gives 5, shown as "05", and index 3 gives "15".
				// An index outside the count falls through to an unpadded "0".
				int value = minValue + index * mMinuteStep;
				return value < 10 ? "0" + value : String.valueOf(value);
		}
		return "0";
	}
}
