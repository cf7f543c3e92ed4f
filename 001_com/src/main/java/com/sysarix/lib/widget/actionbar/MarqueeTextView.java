/*
 * Reports itself as always focused, so a TextView set to marquee ellipsizing scrolls its text even
 * without holding real focus, as in a title bar.
 */
package com.sysarix.lib.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯
 * 
 * 目的是让TextView获取焦点，才能实现跑马灯效果
 * 
 */
public class MarqueeTextView extends TextView {
	public MarqueeTextView(Context context) {
		super(context);
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueeTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean isFocused() {
		return true;
	}
}
