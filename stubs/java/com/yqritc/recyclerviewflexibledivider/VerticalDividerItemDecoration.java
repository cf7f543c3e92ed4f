// Stand-in for the RecyclerView-FlexibleDivider library (com.yqritc, not served): a vertical
// divider line right of the items of a horizontal list, inset by the margins.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {
    private VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setOffset(Rect outRect, int size) {
        outRect.right = size;
    }

    @Override
    protected void drawDivider(Canvas c, RecyclerView parent, View child) {
        int left = child.getRight() + (int) child.getTranslationX();
        c.drawRect(left, parent.getPaddingTop() + startMargin,
                left + size, parent.getHeight() - parent.getPaddingBottom() - endMargin, paint);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
