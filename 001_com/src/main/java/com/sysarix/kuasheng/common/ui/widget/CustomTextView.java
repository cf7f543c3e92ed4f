package com.sysarix.kuasheng.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its own font until the text fits the padded width.
 */
public class CustomTextView extends TextView {

    private Paint paint;
    private float fittedTextSize;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String text = getText().toString();
        int textViewWidth = getWidth();

        // Width is 0 before the first layout pass, so fitting is skipped until the view has a
        // size.
        if (textViewWidth > 0) {
            // init our Paint.
            paint = new Paint();
            // Works on a copy, so trial sizes never touch the view's own paint until the final
            // setTextSize.
            paint.set(this.getPaint());

            // Padding is excluded. For example, a 300px view with 20px padding on each side leaves
            // 260px for text.
            int availableWidth = textViewWidth - getPaddingLeft() - getPaddingRight();

            // we need the following for computing text width
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            int textWidth = bounds.width();

            // 测量待显示的文字的宽度， 如果超过了可显示宽度， 将不断减小字体大小（每次1px）， 直到适宜为止
            fittedTextSize = this.getTextSize();

            while (textWidth > availableWidth) {
                fittedTextSize -= 1;
                paint.setTextSize(fittedTextSize);
                paint.getTextBounds(text, 0, text.length(), bounds);
                textWidth = bounds.width();
            }

            // Calling setTextSize from onDraw requests another layout and draw, so fitting runs
            // again on the next pass.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, fittedTextSize);
        }


    }
}
