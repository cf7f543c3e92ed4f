package com.sysarix.kuasheng.common.ui.shadow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.sysarix.kuasheng.common.ui.R;

/**
 * A FrameLayout with a shadow around its content (attributes yc_*): the shadow of the given colour,
 * corner radius and spread (yc_shadowLimit), moved by yc_dx/yc_dy, on the sides that yc_*Show
 * turns on; the content is padded in by the spread on those sides.
 */
public class ShadowLayout extends FrameLayout {

    private int shadowColor;
    private float shadowLimit;
    private float cornerRadius;
    private float dx;
    private float dy;
    private boolean leftShow;
    private boolean rightShow;
    private boolean topShow;
    private boolean bottomShow;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        try {
            leftShow = a.getBoolean(R.styleable.ShadowLayout_yc_leftShow, true);
            rightShow = a.getBoolean(R.styleable.ShadowLayout_yc_rightShow, true);
            topShow = a.getBoolean(R.styleable.ShadowLayout_yc_topShow, true);
            bottomShow = a.getBoolean(R.styleable.ShadowLayout_yc_bottomShow, true);
            cornerRadius = a.getDimension(R.styleable.ShadowLayout_yc_cornerRadius, 0);
            shadowLimit = a.getDimension(R.styleable.ShadowLayout_yc_shadowLimit, 0);
            dx = a.getDimension(R.styleable.ShadowLayout_yc_dx, 0);
            dy = a.getDimension(R.styleable.ShadowLayout_yc_dy, 0);
            shadowColor = a.getColor(R.styleable.ShadowLayout_yc_shadowColor, Color.parseColor("#2a000000"));
        } finally {
            a.recycle();
        }
        int pad = (int) (shadowLimit + Math.max(Math.abs(dx), Math.abs(dy)));
        setPadding(leftShow ? pad : 0, topShow ? pad : 0, rightShow ? pad : 0, bottomShow ? pad : 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && shadowLimit > 0) {
            setBackground(new BitmapDrawable(getResources(), shadowBitmap(w, h)));
        }
    }

    private Bitmap shadowBitmap(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF rect = new RectF(leftShow ? shadowLimit : 0, topShow ? shadowLimit : 0,
                w - (rightShow ? shadowLimit : 0), h - (bottomShow ? shadowLimit : 0));
        if (dy > 0) {
            rect.top += dy;
            rect.bottom -= dy;
        } else if (dy < 0) {
            rect.top += Math.abs(dy);
            rect.bottom -= Math.abs(dy);
        }
        if (dx > 0) {
            rect.left += dx;
            rect.right -= dx;
        } else if (dx < 0) {
            rect.left += Math.abs(dx);
            rect.right -= Math.abs(dx);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(shadowLimit, dx, dy, shadowColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        return bitmap;
    }
}
