/*
 * Round button drawn as a filled circle with centered text taken from XML attributes. It switches
 * between normal and pressed fill colors as a touch moves in and out of its bounds. Every touch
 * event is passed to listener with a flag saying whether it fell inside the view.
 */
package im.yixin.b.qiye.module.session.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import im.yixin.qiye.R;

/**
 * 圆形按钮
 */
public class CircleView extends View {

    public interface TouchListener {
        public void onTouch(MotionEvent event, boolean click);
    }

    String text;
    Paint textPaint;

    Paint circlePaint;

    /**
     * Must be set before the first touch, because onTouchEvent calls it without a check.
     */
    public TouchListener listener;

    GestureDetector gestureDetector;
    int pressedColor;
    int normalColor;
    int width;
    /**
     * Cached by onSizeChanged and used only for the inside-bounds test in onTouchEvent.
     */
    int height;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);

        textPaint = new Paint();

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);

        gestureDetector = new GestureDetector(getContext(), gestureListener);

        // 按 R.styleable.CircleView 中的属性下标读取
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        // Indices follow the attribute order in R.styleable.CircleView: 0 text, 1 size, 2 text
        // color, 3 normal color, 4 pressed color. Missing colors and sizes default to 0.
        text = arr.getString(0);
        int textColor = arr.getColor(2, 0);
        textPaint.setColor(textColor);
        float textSize = arr.getDimension(1, 0);
        textPaint.setTextSize(textSize);
        normalColor = arr.getColor(3, 0);
        pressedColor = arr.getColor(4, 0);
        // A missing pressed color falls back to the normal color, so pressing then shows no
        // change.
        if (pressedColor == 0) {
            pressedColor = normalColor;
        }
        // false because the view is not attached yet, so there is nothing to invalidate.
        setCircleColor(normalColor, false);

        arr.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() / 2;
        int h = getHeight() / 2;
        // The radius is half the height, so in a view taller than wide the circle is clipped at
        // the sides.
        canvas.drawCircle(w, h, h, circlePaint);
        String text = this.text;
        Paint paint = this.textPaint;
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: width 100 and text 40 px wide put x at 50 - 20 = 30. fm.top is negative, so
        // with top -30 and bottom 8 the baseline lands at h + 11, centering the glyph box.
        int offsetX = w - Math.round(paint.measureText(text)) / 2;
        int offsetY = h - (fm.top + fm.bottom) / 2;
        canvas.drawText(text, offsetX, offsetY, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.width = w;
        this.height = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean touch = true;
        // Edges count as inside, so x equal to width is still a touch on the button.
        if (event.getX() < 0 || event.getX() > width || event.getY() < 0 || event.getY() > height) {
            touch = false;
        }
        listener.onTouch(event, touch);

        // Outside the bounds, or on UP or CANCEL inside, the circle shows the normal color. Any
        // other action inside shows the pressed color.
        if (!touch) {
            MotionEvent cancelEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
            setCircleColor(normalColor, true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            setCircleColor(normalColor, true);
        } else {
            setCircleColor(pressedColor, true);
        }
        // Because the view is clickable, the superclass returns true and keeps receiving the rest
        // of the gesture.
        return super.onTouchEvent(event);
    }

    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
        }
    };

    private void setCircleColor(int color, boolean invalidate) {
        // Skipping an unchanged color avoids an invalidate on every MOVE event.
        if (color == circlePaint.getColor()) {
            return;
        }
        this.circlePaint.setColor(color);
        if (invalidate) {
            invalidate();
        }
    }
}
