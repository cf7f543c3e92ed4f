/*
 * An ImageSpan that sizes its drawable to the text line and centres it vertically. getSize scales
 * the drawable to the height given by the font metrics, keeping its aspect ratio when aequilate is
 * true, and rewrites those metrics around the image. draw then centres the resized drawable
 * between the line's top and bottom. getSize has to run before draw, because draw relies on the
 * bounds that getSize sets.
 */
package com.torrelia.workcircle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

public class IconImage extends ImageSpan {
    /**
     * When true, getSize rescales the drawable to the text height and keeps its width-to-height
     * ratio.
     */
    private boolean aequilate = true;
    /**
     * Holds the drawable's intrinsic bounds, captured on the first getSize call, so every later
     * call scales from the original size and not from bounds set by an earlier call.
     */
    private Rect mRect = new Rect();

    public IconImage(Context context, int resourceId) {
        // Loaded once here, so the bounds set in getSize are the ones drawn.
        this(context.getDrawable(resourceId));
    }

    public IconImage(Drawable drawable) {
        super(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public boolean isAequilate() {
        return aequilate;
    }

    public void setAequilate(boolean aequilate) {
        this.aequilate = aequilate;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fmi) {
        Drawable d = getDrawable();
        if (mRect.isEmpty()) {
            mRect.set(d.getBounds());
        }
        //获取原本的图形绘制区域，此时Rect(0,0,d.getIntrinsicWidth(),d.getIntrinsicHeight())
        Rect rect = d.getBounds();
        if (fmi != null) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            if (aequilate) {
                // Example: ascent -30 and descent 8 with a 64x64 icon give scale 38/64, so the
                // bounds become 38x38.
                float scale = (Math.abs(fmi.ascent) + Math.abs(fmi.descent)) / (float) mRect.height();
                d.setBounds(0, 0, (int) (mRect.width() * scale), (int) (mRect.height() * scale));
                rect = d.getBounds();
            }
            //计算出文字高度
            int mH = fm.bottom - fm.top;
            //图片的实际高度
            int drH = rect.bottom - rect.top;
            // Example: a 38px image and text height 40 give dH 19, descent 19-10=9 and ascent
            // -19-10=-29.
            int dH = drH / 2;
            //以图片高度的一半为基准，上下各按文字高度的1/4偏移
            int bottom = dH - mH / 4;
            fmi.descent = bottom;
            fmi.ascent = -dH - mH / 4;
            fmi.top = fmi.ascent;
            fmi.bottom = bottom;
        }
        // The returned advance is the drawable's width, 38 in the example above.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        //获取居中的偏移量,进行偏移调整
        int offset = ((bottom - top) - b.getBounds().bottom) / 2;
        int moveUpY = top + offset;
        canvas.translate(x, moveUpY);
        b.draw(canvas);
        canvas.restore();
    }
}
