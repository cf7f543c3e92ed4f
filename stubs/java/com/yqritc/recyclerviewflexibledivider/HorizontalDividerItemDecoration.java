// Stands in for yqritc's RecyclerView-FlexibleDivider (not served): a divider below each item,
// inset by the builder's left and right margins.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    private final int leftMargin;
    private final int rightMargin;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        leftMargin = builder.leftMargin;
        rightMargin = builder.rightMargin;
    }

    @Override
    protected void divider(Rect outRect, View child, int size) {
        outRect.set(0, 0, 0, size);
    }

    @Override
    protected void drawBounds(Rect r, View child) {
        r.set(child.getLeft() + leftMargin, child.getBottom(), child.getRight() - rightMargin, child.getBottom() + size);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        int leftMargin;
        int rightMargin;

        public Builder margin(int margin) {
            return margin(margin, margin);
        }

        public Builder margin(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
