package com.sysarix.lib.widget.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.sysarix.lib.R;

/**
 * RelativeLayout that paints a ripple from the touch point over its children and calls listener
 * once the ripple has finished (the single-child form of LinearRippleView, same rv_* attributes).
 */
public class RippleView extends RelativeLayout {

    public ViewClickListener listener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint();
    private int rippleDuration = 400;
    private int frameRate = 10;
    private int elapsedFrames;
    private boolean rippling;
    private float centerX;
    private float centerY;
    private float maxRadius;
    private final Runnable invalidateRunnable = this::invalidate;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.RippleView);
        int rippleColor = styled.getColor(R.styleable.RippleView_rv_color, getResources().getColor(R.color.rippelColor));
        rippleDuration = styled.getInteger(R.styleable.RippleView_rv_rippleDuration, rippleDuration);
        frameRate = styled.getInteger(R.styleable.RippleView_rv_framerate, frameRate);
        int rippleAlpha = styled.getInteger(R.styleable.RippleView_rv_alpha, 90);
        styled.recycle();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(rippleColor);
        paint.setAlpha(rippleAlpha);
        setWillNotDraw(false);
        setClickable(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxRadius = (float) Math.max(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP && !rippling) {
            centerX = event.getX();
            centerY = event.getY();
            rippling = true;
            elapsedFrames = 0;
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (!rippling && listener != null && isEnabled()) {
            listener.onViewClicked(this);
        }
        return handled;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!rippling) {
            return;
        }
        if (rippleDuration <= elapsedFrames * frameRate) {
            rippling = false;
            elapsedFrames = 0;
            invalidate();
            if (listener != null && isEnabled()) {
                listener.onViewClicked(this);
            }
            return;
        }
        handler.postDelayed(invalidateRunnable, frameRate);
        canvas.drawCircle(centerX, centerY, maxRadius * ((float) elapsedFrames * frameRate / rippleDuration), paint);
        elapsedFrames++;
    }
}
