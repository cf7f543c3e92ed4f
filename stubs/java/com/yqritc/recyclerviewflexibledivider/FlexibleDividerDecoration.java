// Stand-in for the RecyclerView-FlexibleDivider library (com.yqritc, not served): the builder's
// members the meeting SDK calls (colour, size, margin, as values or resource ids; a divider after
// the last item on request) and a plain drawn divider line.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/** A divider line after each item (not after the last unless asked), in one colour and size. */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final Paint paint = new Paint();
    protected final int size;
    protected final int startMargin;
    protected final int endMargin;
    protected final boolean showLastDivider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        startMargin = builder.startMargin;
        endMargin = builder.endMargin;
        showLastDivider = builder.showLastDivider;
    }

    protected boolean hasDivider(View child, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        boolean last = adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
        return !last || showLastDivider;
    }

    /** The offset the divider takes after the child. */
    protected abstract void setOffset(Rect outRect, int size);

    /** Draws the divider after the child. */
    protected abstract void drawDivider(Canvas c, RecyclerView parent, View child);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (hasDivider(view, parent)) setOffset(outRect, size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) drawDivider(c, parent, child);
        }
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        protected final Context context;
        private int color = Color.GRAY;
        private int size = 2;
        private int startMargin;
        private int endMargin;
        private boolean showLastDivider;

        protected Builder(Context context) {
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

        public T margin(int startMargin, int endMargin) {
            this.startMargin = startMargin;
            this.endMargin = endMargin;
            return (T) this;
        }

        public T margin(int margin) {
            return margin(margin, margin);
        }

        public T showLastDivider() {
            this.showLastDivider = true;
            return (T) this;
        }
    }
}
