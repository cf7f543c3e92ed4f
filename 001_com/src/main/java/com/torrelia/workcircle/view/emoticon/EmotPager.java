/*
 * A ViewPager whose swiping can be switched off: while canScroll is false it neither intercepts
 * nor handles touch events, which leaves them to its children.
 */
package com.torrelia.workcircle.view.emoticon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class EmotPager extends ViewPager
{
    private boolean canScroll = true;

    public EmotPager(Context context)
    {
        this(context, null);
    }

    public EmotPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll)
    {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // An exception from the base interception is printed and treated as not intercepting.
        try {
            boolean suc = canScroll && super.onInterceptTouchEvent(ev);
            return suc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
