package com.torrelia.workcircle.view.slideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Two pages side by side, one screen wide each: the first shows at start (isLeft); slideLeft
 * brings the second in from the right, slideRight goes back to the first.
 */
public class SlideLayout extends FrameLayout {

    private boolean isLeft = true;

    public SlideLayout(Context context) {
        super(context);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationX((i - (isLeft ? 0 : 1)) * width);
        }
    }

    public boolean isLeft() {
        return isLeft;
    }

    public void slideLeft(long duration) {
        slideTo(false, duration);
    }

    public void slideRight(long duration) {
        slideTo(true, duration);
    }

    private void slideTo(boolean left, long duration) {
        isLeft = left;
        int width = getWidth();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().translationX((i - (left ? 0 : 1)) * width).setDuration(duration).start();
        }
    }
}
