package com.sysarix.kuasheng.func.richtext.htmltextview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Draws a table's placeholder text as a link line ("Tap for table"), in the link colour and the
 * text's own size. Each table gets its own copy from newInstance.
 */
public class DrawTableLinkSpan extends ReplacementSpan {

    private static final String DEFAULT_TABLE_LINK_TEXT = "Tap for table";
    private static final float DEFAULT_TEXT_SIZE = 80f;
    private static final int DEFAULT_TEXT_COLOR = Color.BLUE;

    protected String mTableLinkText = DEFAULT_TABLE_LINK_TEXT;
    protected float mTextSize = DEFAULT_TEXT_SIZE;
    protected int mTextColor = DEFAULT_TEXT_COLOR;

    public DrawTableLinkSpan newInstance() {
        DrawTableLinkSpan drawTableLinkSpan = new DrawTableLinkSpan();
        drawTableLinkSpan.mTableLinkText = mTableLinkText;
        drawTableLinkSpan.mTextSize = mTextSize;
        drawTableLinkSpan.mTextColor = mTextColor;
        return drawTableLinkSpan;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
        int width = (int) paint.measureText(mTableLinkText, 0, mTableLinkText.length());
        mTextSize = paint.getTextSize();
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint linkPaint = new Paint();
        linkPaint.setStyle(Paint.Style.STROKE);
        linkPaint.setColor(mTextColor);
        linkPaint.setAntiAlias(true);
        linkPaint.setTextSize(mTextSize);
        canvas.drawText(mTableLinkText, x, bottom, linkPaint);
    }
}
