/*
 * A FrameLayout with no behaviour of its own, offering the three standard constructors so it can
 * be built in code or inflated from XML.
 */
package com.sysarix.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ContentView extends FrameLayout {

	public ContentView(Context paramContext) {
		super(paramContext);
	}

	public ContentView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	public ContentView(Context paramContext, AttributeSet paramAttributeSet,
			int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
	}
}
