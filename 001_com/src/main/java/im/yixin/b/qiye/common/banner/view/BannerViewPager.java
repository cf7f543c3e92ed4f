/*
 * ViewPager whose swiping can be switched off with the public scrollEnabled flag; Banner sets it
 * false for a single image.
 */
package im.yixin.b.qiye.common.banner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BannerViewPager extends ViewPager {

	// viewpager滑动控制
	public boolean scrollEnabled = true;

	public BannerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BannerViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		// When disabled, touches are neither handled nor intercepted, so they pass to other views.
		return scrollEnabled && super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		return scrollEnabled && super.onInterceptTouchEvent(ev);
	}

}
