/*
 * Draws a square grid over the view. onMeasure records the measured width and height, and onDraw
 * splits the width into gridCount equal cells. It then draws gridCount+1 horizontal and vertical
 * lines at that spacing. Because the spacing comes from the width alone, a non-square view gets
 * horizontal lines spaced by the width, not the height.
 */
package com.torrelia.im.module.business.face.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.torrelia.im.R;

/**
 * Gridding : 网格
 */
public class GriddingView extends View {
    private float width = 400;
    private float height = 400;
    /**
     * The color is read from resources during field initialisation, before the constructor sets up
     * the paint that uses it.
     */
    private int color = getResources().getColor(R.color.color_7B4EE5);
    //小方格的宽度
    private float cellSize = 1;
    //每行宫格数量
    private int gridCount = 40;

    private Paint paint;

    public GriddingView(Context context) {
        this(context, null);
    }

    public GriddingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GriddingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        // These measured sizes are what onDraw uses. Until the first measure they stay at 400.
        this.width = getMeasuredWidth();
        this.height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a width of 400 and gridCount of 40 give a cellSize of 10.
        cellSize = width / gridCount;

        // The bound is inclusive, so the closing line lands on the far edge. With 40 cells that
        // draws 41 lines each way, at 0, 10, … 400.
        for (float i = 0; i <= gridCount; i++) {
            canvas.drawLine(0, i * cellSize, width, i * cellSize, paint);
            canvas.drawLine(i * cellSize, 0, i * cellSize, height, paint);
        }
    }
}
