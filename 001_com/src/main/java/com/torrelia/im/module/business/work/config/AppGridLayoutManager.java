/*
 * Grid layout manager for the app tile lists. It keeps the base GridLayoutManager behaviour,
 * except that it reports vertical scrolling as possible in every orientation.
 */
package com.torrelia.im.module.business.work.config;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class AppGridLayoutManager extends GridLayoutManager {
    public AppGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public AppGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public AppGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns true unconditionally, even in horizontal orientation, where the base class would
     * return false.
     */
    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
