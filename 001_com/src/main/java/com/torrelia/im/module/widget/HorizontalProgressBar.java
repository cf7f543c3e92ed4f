/*
 * Draws a flat progress bar: a rounded gray track filling the padded area and a rounded green fill
 * whose width is progress out of max. onMeasure computes the track bounds and the view height,
 * reserving room below the bar for the height of a "NN%" label at 13dp. onDraw depends on those
 * bounds, so it works only after a measure pass. Colors are kept as strings and parsed with
 * Color.parseColor on every draw, so a malformed string throws there.
 */
package com.torrelia.im.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sysarix.lib.util.DensityUtil;

public class HorizontalProgressBar extends View {
    /**
     * Read as a share of max, so 0 draws no fill and 100 fills the whole track.
     */
    public int progress;// 0-100
    public String progressColor;
    public String accentColor;
    public String label;
    private int max = 100;
    private String backgroundColor;
    private int contentHeight;
    private int contentWidth;
    private Rect textBounds;
    private Paint textPaint;
    private RectF barBounds = null;
    private Context context;

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.backgroundColor = "#CBD0D1";
        this.progressColor = "#76B034";
        this.accentColor = "#76B034";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /*
        设置需要显示的进度条背景属性
         */
        Paint backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);// 去除锯齿
        backgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.parseColor(backgroundColor));
        backgroundPaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 2));
        backgroundPaint.setStyle(Paint.Style.FILL);
        int cornerRadius = DensityUtil.dp2px(getContext(), 2);
        canvas.drawRoundRect(barBounds, cornerRadius, cornerRadius, backgroundPaint);

        /*
        设置进度条可以显示的进度背景属性
         */
        Paint paint = new Paint();
        // The fill copies barBounds and narrows it: a track starting at x=10 that is 200 wide,
        // with progress 30, ends the fill at 10 + 0.3 * 200 = 70.
        paint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(progressColor));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(DensityUtil.dp2px(getContext(), 2));

        // 实现简单Progress
        RectF rect1 = new RectF(this.barBounds);
        // The fill starts at barBounds.left and covers the given share of the bar width.
        rect1.right = barBounds.left + (progress / (float) max) * barBounds.width();

        // 根据view的大小画一个圆角矩形（带弧度）
        int radius = DensityUtil.dp2px(getContext(), 2);
        // 此处入参为：此矩阵，圆角宽度，圆角高度，画笔
        canvas.drawRoundRect(rect1, radius, radius, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Sum of left and right padding, taken off the resolved width.
        final int verticalPadding = getPaddingLeft() + getPaddingRight();

        // The parent must supply MarginLayoutParams; any other layout params make this cast throw.
        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // 获取当前自定义控件需要显示的宽度
        contentWidth = resolveSize(widthMeasureSpec) - verticalPadding;

        // 如果未定义，则默认显示高度为测量高度的一半
        if (lp.height <= 0) {
            // A height of 0 or below also covers MATCH_PARENT and WRAP_CONTENT, so both take half
            // the resolved height, for example 120 from an exact spec of 240.
            contentHeight = resolveSize(heightMeasureSpec) / 2;
        } else {
            contentHeight = lp.height;
        }

        RectF rect = new RectF();
        // The track uses the size from super.onMeasure, before this method sets its own height
        // below, so it spans that measured area minus padding.
        rect.left = getPaddingLeft();
        rect.top = getPaddingTop();
        rect.right = this.getMeasuredWidth() - getPaddingRight();
        rect.bottom = this.getMeasuredHeight()  - getPaddingBottom();
        barBounds = rect;

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor(progressColor));
        textPaint.setTextSize(DensityUtil.dp2px(getContext(), 13));
        textBounds = new Rect();
        // Only the text's height is used; it is added to contentHeight plus 10 px to give the
        // measured height.
        String tmp = progress + "%";
        textPaint.getTextBounds(tmp, 0, tmp.length(), textBounds);

        // The width is the size carried by widthMeasureSpec.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), contentHeight + textBounds.height() + 10);
    }

    /**
     * AT_MOST equals Integer.MIN_VALUE, so EXACTLY and AT_MOST return the spec size, while
     * UNSPECIFIED and any other mode return 500.
     */
    private static int resolveSize(int measureSpec) {
        final int specMode = View.MeasureSpec.getMode(measureSpec);
        final int specSize = View.MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case View.MeasureSpec.EXACTLY:
                return specSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
                return specMode == Integer.MIN_VALUE ? specSize : 500;
            default:
                return 500;
        }
    }
}
