package com.sysarix.kuasheng.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The thumbnail of an image or video message. With a placeholder set, the image shows only inside
 * the placeholder's opaque shape (the bubble); without one it draws as a plain ImageView.
 */
public class MsgThumbImageView extends AppCompatImageView {

    private Drawable placeholder;

    private static final Paint maskPaint = new Paint();
    static {
        maskPaint.setAntiAlias(true);
        maskPaint.setFilterBitmap(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    public MsgThumbImageView(Context context) {
        super(context);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Masked corners stay transparent, so content behind this view must still be drawn.
     */
    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (placeholder == null) {
            super.onDraw(canvas);
        } else {
            int w = getWidth();
            int h = getHeight();
            // The outer layer holds the placeholder as the mask; the image layer is composited
            // onto it with SRC_IN.
            canvas.saveLayer(0f, 0f, (float) w, (float) h, null);
            placeholder.setBounds(0, 0, w, h);
            placeholder.draw(canvas);
            canvas.saveLayer(0f, 0f, (float) w, (float) h, maskPaint);
            super.onDraw(canvas);
            canvas.restore();
            canvas.restore();
        }
    }

    /**
     * A resId of 0 removes the placeholder and returns to plain drawing.
     */
    public final void setPlaceholderResId(int resId) {
        this.placeholder = resId != 0 ? getResources().getDrawable(resId, null) : null;
    }
}
