/*
 * Arranges children in a grid of equal cells, each as wide and tall as the largest child.
 * onMeasure stores the cell size in cellWidth and cellHeight, and onLayout reads those fields
 * back. This relies on the framework running measure before layout. Children fill each row left to
 * right, centered in their cells, then wrap to the next row. dispatchDraw outlines the whole view
 * in blue before the children are drawn.
 */
package com.torrelia.im.module.business.shake.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FixGridLayout extends ViewGroup {

    private int cellWidth;
    private int cellHeight;

    public FixGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int xPos = 0;
        int yPos = 0;

        final int width = r - l;
        final int childWidth = cellWidth;
        final int childHeight = cellHeight;

        // Example: a width of 300 with 80 px cells gives 3 columns, and a cell width of 0 gives 1.
        // A width of 50 gives 0 columns, and then col < -1 is never true, so every child starts a
        // new row.
        int columns = childWidth > 0 ? width / childWidth : 1;
        if(columns < 0) {
            columns = 1;
        }

        int count = this.getChildCount();
        int col = 0;
        for(int i=0; i<count; i++) {
            final View child = this.getChildAt(i);
            final int childrenWidth = child.getMeasuredWidth();
            final int childrenHeight = child.getMeasuredHeight();

            // Centers the child in its cell. For example, a 60 px child in an 80 px cell starts 10
            // px in.
            final int childLeft = xPos+(childWidth-childrenWidth)/2;
            final int childTop = yPos+(childHeight-childrenHeight)/2;
            child.layout(childLeft, childTop, childLeft+childrenWidth, childTop+childrenHeight);

            // Calculate next xPos and yPos
            if(col < columns-1){
                // The row still has room, so step one cell to the right.
                col++;
                xPos += childWidth;
            } else {
                // The last column is filled, so return to the left edge and move down one cell.
                col = 0;
                xPos = 0;
                yPos += childHeight;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cell size follows the largest child's natural size.
        cellWidth = 0;
        cellHeight = 0;
        // An unspecified spec lets each child report its natural size, unaffected by this layout's
        // bounds.
        final int unspecifiedSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for(int i = 0;i<this.getChildCount();++i) {
            final View child = this.getChildAt(i);
            child.measure(unspecifiedSpec, unspecifiedSpec);
            cellWidth = Math.max(cellWidth, child.getMeasuredWidth());
            cellHeight = Math.max(cellHeight, child.getMeasuredHeight());
        }

        int maxWidth = cellWidth;
        int maxHeight = cellHeight;

        // The second pass caps each child at the cell size. Since the cell is the largest natural
        // size, every child still fits.
        final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);

        int count = this.getChildCount();
        for(int i = 0;i<count;++i) {
            this.getChildAt(i).measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }

        // Asks for room to stack every child both across and down. For example, 4 children of 80
        // by 50 ask for 320 by 200, which resolveSize then limits to what the parent's spec
        // allows.
        this.setMeasuredDimension(
                resolveSize(cellWidth*count, widthMeasureSpec),
                resolveSize(cellHeight*count,heightMeasureSpec));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int w = this.getWidth();
        int h = this.getHeight();

        Paint rentanglePainter = new Paint();
        rentanglePainter.setColor(Color.BLUE);
        rentanglePainter.setStyle(Paint.Style.STROKE);
        // The stroke is centered on the rectangle's edges, so about half of its 10 px width falls
        // outside the view's bounds.
        rentanglePainter.setStrokeWidth(10);
        rentanglePainter.setAntiAlias(true);

        canvas.drawRect(new Rect(0,0,w,h), rentanglePainter);

        // Drawing the border first means the children paint over it where they overlap.
        super.dispatchDraw(canvas);
    }
}
