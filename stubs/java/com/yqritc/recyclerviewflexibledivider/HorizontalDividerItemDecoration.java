// Stand-in for the RecyclerView-FlexibleDivider library (com.yqritc, not served): a horizontal
// divider line below the items of a vertical list, inset by the margins.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    private HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setOffset(Rect outRect, int size) {
        outRect.bottom = size;
    }

    @Override
    protected void drawDivider(Canvas c, RecyclerView parent, View child) {
        int top = child.getBottom() + (int) child.getTranslationY();
        c.drawRect(parent.getPaddingLeft() + startMargin, top,
                parent.getWidth() - parent.getPaddingRight() - endMargin, top + size, paint);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
