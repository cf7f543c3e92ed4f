// Stands in for yqritc's RecyclerView-FlexibleDivider (not served): a divider to the right of each item.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void divider(Rect outRect, View child, int size) {
        outRect.set(0, 0, size, 0);
    }

    @Override
    protected void drawBounds(Rect r, View child) {
        r.set(child.getRight(), child.getTop() + margin, child.getRight() + size, child.getBottom() - margin);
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
