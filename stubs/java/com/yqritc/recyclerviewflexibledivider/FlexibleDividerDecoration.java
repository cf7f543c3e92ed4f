// Stands in for yqritc's RecyclerView-FlexibleDivider (not served): the builder members the meeting
// SDK calls; draws a solid divider of the built size and colour between items.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /** Whether the divider after the item at a position is hidden. */
    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    protected final Paint paint = new Paint();
    protected final int size;
    protected final int margin;
    private final boolean showLastDivider;
    private final VisibilityProvider visibilityProvider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        margin = builder.margin;
        showLastDivider = builder.showLastDivider;
        visibilityProvider = builder.visibilityProvider;
    }

    protected boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) return false;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (!showLastDivider && position >= count - 1) return false;
        return visibilityProvider == null || !visibilityProvider.shouldHideDivider(position, parent);
    }

    protected abstract void divider(Rect outRect, View child, int size);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(view, parent)) divider(outRect, view, size);
        else outRect.set(0, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect r = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            drawBounds(r, child);
            c.drawRect(r, paint);
        }
    }

    protected abstract void drawBounds(Rect r, View child);

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        int color = Color.LTGRAY;
        int size = 2;
        int margin = 0;
        boolean showLastDivider = false;
        VisibilityProvider visibilityProvider;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T colorResId(int colorId) {
            return color(ContextCompat.getColor(context, colorId));
        }

        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T sizeResId(int sizeId) {
            return size(context.getResources().getDimensionPixelSize(sizeId));
        }

        public T showLastDivider() {
            this.showLastDivider = true;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            this.visibilityProvider = provider;
            return (T) this;
        }
    }
}
