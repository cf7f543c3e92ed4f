/*
 * Draws one dashed line from the view's top-left corner along its longer side. The view size is
 * saved in onSizeChanged and read in onDraw. setLineAttribute can replace the colour, stroke width
 * and dash pattern at run time and then forces a redraw.
 */
package com.sysarix.kuansheng.profile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

public class VerticalDashedLine extends View {

    /**
     * A fully opaque ARGB colour. It also replaces a colour of 0 in setLineAttribute.
     */
    private int defaultColor = 0xfff0f3f9;
    private Paint mPaint;
    private Path mPath;
    private PathEffect effects;

    private Context context;
    private int width;
    private int height;

    public VerticalDashedLine(Context context) {
        this(context, null);

    }

    public VerticalDashedLine(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VerticalDashedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(defaultColor);
        // The stroke starts at 5dp, while a zero stroke passed to setLineAttribute falls back to
        // 1dp.
        mPaint.setStrokeWidth(dip2px(context,5));
        mPath = new Path();

        //第一个是数值表示实线长度，第二个是空白长度，第三个是偏移量
        effects = new DashPathEffect(new float[]{4, 2}, 0);
    }

    /**
     * 0 colour, 0 stroke and a null array fall back to defaults, so fully transparent black cannot
     * be chosen. Dash lengths are in pixels, not dp, and the array must hold at least two values.
     * The stroke is in dp; for example, 2 at density 2.0 gives (int)(2*2+0.5) = 4 px.
     */
    public void setLineAttribute(int color, float stroke, float[] array) {
        if (color == 0) {
            color = defaultColor;
        }
        if (stroke == 0) {
            stroke = 1;
        }
        if (array == null) {
            array = new float[]{4, 2};
        }
        effects = new DashPathEffect(array, 0);

        mPaint.setStrokeWidth(dip2px(context,stroke));
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制虚线
        mPath.reset();
        mPath.moveTo(0, 0);
        // A view wider than it is tall gets a line along its top edge; any other view, including a
        // square one, gets a line down its left edge. The stroke is centred on that edge, so only
        // half its width falls inside the view.
        if (width > height) {
            mPath.lineTo(width, 0);
        } else {
            mPath.lineTo(0, height);
        }


        mPaint.setPathEffect(effects);
        canvas.drawPath(mPath, mPaint);

    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; for example, 5dp at density 2.75
     * gives 13.75 + 0.5 = 14.25, which becomes 14.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
