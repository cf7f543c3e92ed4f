/*
 * A ScrollView whose measured height is capped at the w948 dimension: after the normal measure
 * pass the height becomes the smaller of the two, so taller content scrolls inside that limit and
 * shorter content keeps its own height.
 */
package com.torrelia.im.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.torrelia.im.R;

public class MaxHeightScrollView extends ScrollView {
    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = Math.min(getMeasuredHeight(), (int) (getResources().getDimension(R.dimen.w948)));
        setMeasuredDimension(width, height);
    }
}
