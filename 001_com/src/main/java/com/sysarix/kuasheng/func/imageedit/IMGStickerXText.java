/*
 * Draws a text sticker: setText lays the IMGText out in a StaticLayout that wraps at 80% of the
 * screen width, then reports the widest line and the total height to onMeasure. onDraw paints the
 * inherited sticker first, then draws the text at the frame's top-left corner.
 */
package com.sysarix.kuasheng.func.imageedit;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import com.sysarix.kuasheng.func.imageedit.sticker.IMGStickerX;

/**
 * 贴纸文字功能
 */
public class IMGStickerXText extends IMGStickerX {

    /**
     * Holds the text last given to setText.
     */
    private IMGText mText;

    private StaticLayout mTextLayout;

    /**
     * Text size is fixed at 22sp in the constructor, and each setText sets the color.
     */
    private TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // StaticLayout draws from its own origin, so the canvas is moved to the frame's corner and
        // restored afterwards.
        canvas.translate(mFrame.left, mFrame.top);
        mTextLayout.draw(canvas);
        canvas.restore();
    }

    public IMGStickerXText(IMGText text) {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
                Resources.getSystem().getDisplayMetrics()));
        setText(text);
    }

    public void setText(IMGText text) {
        mText = text;

        mTextPaint.setColor(text.getColor());
        // Wrap width example: a 1080 px wide screen gives round(864.0) = 864 px.
        mTextLayout = new StaticLayout(text.getText(), mTextPaint, Math.round(Resources.getSystem()
                .getDisplayMetrics().widthPixels * 0.8f),
                Layout.Alignment.ALIGN_NORMAL, 1, 0, false);

        float width = 0;
        // Line widths are used because the layout's own width is the wrap width, not the text's
        // actual width.
        for (int i = 0; i < mTextLayout.getLineCount(); i++) {
            width = Math.max(width, mTextLayout.getLineWidth(i));
        }

        onMeasure(width, mTextLayout.getHeight());
    }

}
