/*
 * Draws a span's text inside a rounded outline at a fixed 11dp size, independent of the
 * surrounding text size. getSize measures the width and stores it in mSize, and draw later reads
 * that value. This means draw depends on getSize having run first for the same text.
 */
package com.sysarix.kuasheng.biz.calendar.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;//边框颜色
    private int textColor;//文字色
    private int mSize;//有效的文本长度
    private int mRadius;//矩形圆角半径

    public RoundBackgroundColorSpan(int bgColor, int textColor, int radius) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.mRadius = radius;
    }


    /**
     * 设置mSize为存在文本的长度
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float textSize = paint.getTextSize();
        paint.setTextSize(KyDisplayUtil.dp2px(11f));
        // The text size is switched to 11dp only to measure, then restored. For example, 40px of
        // text with radius 6 gives mSize 52.
        mSize = (int) (paint.measureText(text, start, end) + mRadius * 2);
        paint.setTextSize(textSize);
        // Five extra pixels of advance leave a gap after the outline, so 52 becomes 57.
        return mSize + 5;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        float textSize = paint.getTextSize();
        float strokeWidth = paint.getStrokeWidth();
        //画边框矩形
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(KyDisplayUtil.dp2px(0.6f));
        paint.setAntiAlias(true);
        paint.setTextSize(KyDisplayUtil.dp2px(11f));
        // The left and top edges are inset by 2.5px so the stroke is not clipped. The top sits at
        // the 11dp ascent above the baseline y.
        RectF rectF = new RectF(x + 2.5f, y + paint.ascent() + 2.5f, x + mSize, y + paint.descent());
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        paint.setColor(textColor);
        paint.setTextSize(KyDisplayUtil.dp2px(11f));
        paint.setStyle(Paint.Style.FILL);
        // The saved stroke width is put back before the fill-style text draw.
        paint.setStrokeWidth(strokeWidth);
        canvas.drawText(text, start, end, x + KyDisplayUtil.dp2px(2f), y, paint);
        // The original colour and size are restored because the same Paint goes on to draw the
        // rest of the line.
        paint.setColor(color);
        paint.setTextSize(textSize);
    }
}
