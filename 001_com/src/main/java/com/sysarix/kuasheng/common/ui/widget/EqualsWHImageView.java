package com.sysarix.kuasheng.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 已知宽度时，保持ImageView的长，宽一样
 */
public class EqualsWHImageView extends AppCompatImageView {
    public EqualsWHImageView(Context context) {
        super(context);
    }

    public EqualsWHImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EqualsWHImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
