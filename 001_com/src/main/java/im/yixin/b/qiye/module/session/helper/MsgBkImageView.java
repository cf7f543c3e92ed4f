/*
 * Draws a chat background that fills the view. The constructors fix the scale type to CENTER_CROP
 * and the empty setter keeps it there. onDraw then shifts the canvas vertically when the scaled
 * image is taller than the view.
 */
package im.yixin.b.qiye.module.session.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 会话背景:
 *     剪除布局属性，尺寸占满宿主视图;
 *     不动画，绘制会话背景;
 */
public class MsgBkImageView extends ImageView {
    public MsgBkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.CENTER_CROP);
    }

    public MsgBkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * Left empty and final so the CENTER_CROP set in the constructors can never be replaced.
     */
    @Override
    public final void setScaleType(ScaleType scaleType) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable dst = getDrawable();
        // With no drawable there is nothing to offset, so default drawing runs unshifted.
        if (dst == null) {
            super.onDraw(canvas);
            return;
        }

        // 原图尺寸
        int w0 = dst.getBounds().width();
        int h0 = dst.getBounds().height();

        // 剪裁尺寸
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();

        //计算offset
        float t = 0.0f;
        // Holds when the image's width-to-height ratio is no greater than the view's, so scaling
        // to the view width overflows vertically and t comes out zero or negative; otherwise t
        // stays 0.
        if (w0 * h <= w * h0) {
            t = 0.5f * (h - h0 * (w / (float) w0)); // 0.5f >>为中心剪除
        }

        //绘制背景
        canvas.save();
        // Example: view 100x200, image 100x400 gives t = 0.5 * (200 - 400) = -100, and
        // (int)(-99.5) truncates to -99, so the canvas moves down 99 px.
        canvas.translate(0, -(int)(t + 0.5f));
        super.onDraw(canvas);
        canvas.restore();
    }

}
