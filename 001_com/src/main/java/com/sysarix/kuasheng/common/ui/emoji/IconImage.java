/*
 * An image span that, when it is given font metrics, rescales its drawable to the text height
 * while keeping the aspect ratio. It then rewrites those metrics so the line makes room for the
 * image. The constructor sets the starting bounds, getSize scales from a saved copy of them, and
 * draw paints with the bounds that getSize left, centred vertically in the line.
 */
package com.sysarix.kuasheng.common.ui.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class IconImage extends ImageSpan {

    /** 宽度 */
    private int width;

    /**
     * When true, getSize rescales the drawable to the height of the passed metrics; when false,
     * the constructor's bounds are kept.
     */
    private boolean aequilate = true;

    private Rect mRect = new Rect();

    public boolean isAequilate() {
        return aequilate;
    }

    public void setAequilate(boolean aequilate) {
        this.aequilate = aequilate;
    }

    /**
     *
     * @param context
     * @param resourceId 资源id
     **/
    public IconImage(Context context, int resourceId) {
        // Loaded once here, so the bounds set in getSize are the ones drawn.
        this(context.getDrawable(resourceId), 0);
    }

    /**
     *
     * @param width 宽带 0 为原始宽度
     * @param drawable
     *
     */
    public IconImage(Drawable drawable, int width) {
        super(drawable, ALIGN_BASELINE);
        this.width = width;
        // A width of 0 keeps the intrinsic size; any other width gives a width-by-width square,
        // for example 66 gives 0,0,66,66.
        drawable.setBounds(0, 0, this.width == 0 ? drawable.getIntrinsicWidth() :width,
                this.width == 0 ? drawable.getIntrinsicHeight() :width);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start,
                       int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        // Copied only on the first call, so each later rescale starts from the constructor's
        // bounds instead of compounding an earlier result.
        if (this.mRect.isEmpty()) {
            this.mRect.set(d.getBounds());
        }
        Rect bounds = d.getBounds();

        if (fm != null) {
            Paint mPaint = paint;
            Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();
            if(aequilate) {
                // Example: bounds of 20x40 with ascent -45 and descent 15 give a scale of 60/40 =
                // 1.5, so the bounds become 30x60.
                float scale = (Math.abs(fm.ascent) + Math.abs(fm.descent)) / (float) mRect.height();
                d.setBounds(0, 0, (int) (mRect.width() * scale) ,
                        (int) (mRect.height() * scale));
                bounds = d.getBounds();
            }
            int fontHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            int drawableHeight = bounds.bottom - bounds.top;

            // fontHeight comes from the paint's own metrics, not from fm. With drawableHeight 60
            // and fontHeight 48 this gives top 18 and bottom 42, so fm ends up with ascent -42 and
            // descent 18.
            int top = drawableHeight / 2 - fontHeight / 4;
            int bottom = drawableHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return bounds.right;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();

        canvas.save();

        // Centres the drawable between top and bottom: with top 0, bottom 60 and a drawable 40
        // high, the shift is 10.
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

}
