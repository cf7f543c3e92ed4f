// Stands in for yqritc's RecyclerView-FlexibleDivider (not served): a divider below each item,
// inset by the builder's margin on both sides.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void divider(Rect outRect, View child, int size) {
        outRect.set(0, 0, 0, size);
    }

    @Override
    protected void drawBounds(Rect r, View child) {
        r.set(child.getLeft() + margin, child.getBottom(), child.getRight() - margin, child.getBottom() + size);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public Builder margin(int margin) {
            this.margin = margin;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
