/*
 * Draws four L-shaped corner brackets at the edges of the view, like a scan frame. onMeasure
 * stores the measured size, and onDraw places each bracket at a corner using that size. Every arm
 * is 80 pixels long and is drawn with a white stroke whose width goes through DensityUtil.dp.
 */
package com.torrelia.im.module.business.face.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torrelia.im.R;
import com.sysarix.lib.util.DensityUtil;

public class ScanView extends View {
    private float width = 400;
    private float height = 400;
    /**
     * Resolved from resources while the field is initialised. The constructor copies it into the
     * paint.
     */
    private int color = getResources().getColor(R.color.white);

    private Paint paint;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        // Only the stroke width goes through DensityUtil.dp. The 80-pixel arm lengths in onDraw
        // are used as raw pixels.
        paint.setStrokeWidth(DensityUtil.dp(5f));
        paint.setColor(color);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        setMeasuredDimension( widthMeasureSpec, heightMeasureSpec);
        this.width = getMeasuredWidth();
        // onDraw uses these to place the right and bottom brackets. They default to 400 before the
        // first measure.
        this.height = getMeasuredHeight();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // 左上方的线
        canvas.drawLine(0, 0, 80, 0, paint);
        // Each corner takes two lines that share the corner point. For example, with a width of
        // 400 the top-right horizontal arm runs from x 400 back to x 320.
        canvas.drawLine(0, 0, 0, 80, paint);
        // 右上方的线
        canvas.drawLine(width, 0, width - 80, 0, paint);
        canvas.drawLine(width, 0, width, 80, paint);
        // 左下方的线
        canvas.drawLine(0, height, 80, height, paint);
        canvas.drawLine(0, height, 0, height - 80, paint);
        // 右下方的线
        canvas.drawLine(width, height, width - 80, height, paint);
        canvas.drawLine(width, height, width, height - 80, paint);
    }

}
