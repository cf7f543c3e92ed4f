/*
 * A ViewPager that takes over a touch gesture once a single move event lies more than 4 pixels
 * horizontally from the last recorded point, leaving smaller motions to child views.
 */
package com.sysarix.kuangsheng.biz.medal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MetalViewPager extends ViewPager {

    int preX = 0;

    public MetalViewPager(Context context) {
        super(context);
    }

    public MetalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 解决touch事件冲突问题处理
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isConsume = super.onInterceptTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            preX = (int) ev.getX();
        } else {
            //左右滑动大于四个像素再滚动
            if (Math.abs(ev.getX() - preX) > 4) {
                return true;
            } else {
                preX = (int) ev.getX();
            }
        }
        return isConsume;
    }
}
