package com.sysarix.kuasheng.common.ui.recyclerview.flexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a horizontal divider line below every item but the last, in the builder's colour and
 * size (px, default 2, or per position from a SizeProvider), inset by the left and right margins;
 * showTopDivider adds one above the first item, showLastDivider one below the last.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;
    private final int leftMargin;
    private final int rightMargin;
    private final SizeProvider sizeProvider;
    private final boolean showTopDivider;
    private final boolean showLastDivider;

    /** The divider's size in px for the item at a position. */
    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    private HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        leftMargin = builder.leftMargin;
        rightMargin = builder.rightMargin;
        sizeProvider = builder.sizeProvider;
        showTopDivider = builder.showTopDivider;
        showLastDivider = builder.showLastDivider;
    }

    private int sizeAt(View child, RecyclerView parent) {
        return sizeProvider == null ? size : sizeProvider.dividerSize(parent.getChildAdapterPosition(child), parent);
    }

    private boolean isFirst(View child, RecyclerView parent) {
        return parent.getChildAdapterPosition(child) == 0;
    }

    private boolean isLast(View child, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int s = sizeAt(view, parent);
        outRect.set(0, showTopDivider && isFirst(view, parent) ? s : 0, 0, isLast(view, parent) && !showLastDivider ? 0 : s);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - rightMargin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int s = sizeAt(child, parent);
            if (showTopDivider && isFirst(child, parent)) {
                int bottom = child.getTop() + (int) child.getTranslationY();
                c.drawRect(left, bottom - s, right, bottom, paint);
            }
            if (isLast(child, parent) && !showLastDivider) {
                continue;
            }
            int top = child.getBottom() + (int) child.getTranslationY();
            c.drawRect(left, top, right, top + s, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color = Color.GRAY;
        private int size = 2;
        private int leftMargin;
        private int rightMargin;
        private SizeProvider sizeProvider;
        private boolean showTopDivider;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder margin(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            return this;
        }

        public Builder margin(int horizontalMargin) {
            return margin(horizontalMargin, horizontalMargin);
        }

        public Builder sizeProvider(SizeProvider provider) {
            this.sizeProvider = provider;
            return this;
        }

        public Builder showTopDivider() {
            this.showTopDivider = true;
            return this;
        }

        public Builder showLastDivider() {
            this.showLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
