package com.sysarix.kuasheng.common.ui.roud;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sysarix.kuasheng.common.ui.R;

/**
 * Rounds a view's corners and draws its border: preDraw clips the canvas to the rounded outline
 * before the view draws, drawPath restores it and strokes the border. Radii come from the
 * RoundCorner attributes (rRadius, rLeftRadius, rTopLeftRadius, ..., rStrokeWidth, rStrokeColor)
 * or the setters.
 */
public class RoundHelper {

    private final float[] mRadii = new float[8];
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mStrokeWidth;
    private int mStrokeColor;
    private View mView;
    private int mWidth;
    private int mHeight;

    public void init(Context context, AttributeSet attrs, View view) {
        mView = view;
        mStrokePaint.setStyle(Paint.Style.STROKE);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCorner);
        float radius = a.getDimension(R.styleable.RoundCorner_rRadius, 0);
        float left = a.getDimension(R.styleable.RoundCorner_rLeftRadius, radius);
        float right = a.getDimension(R.styleable.RoundCorner_rRightRadius, radius);
        float top = a.getDimension(R.styleable.RoundCorner_rTopRadius, radius);
        float bottom = a.getDimension(R.styleable.RoundCorner_rBottomRadius, radius);
        float topLeft = a.getDimension(R.styleable.RoundCorner_rTopLeftRadius, top > 0 ? top : left);
        float topRight = a.getDimension(R.styleable.RoundCorner_rTopRightRadius, top > 0 ? top : right);
        float bottomLeft = a.getDimension(R.styleable.RoundCorner_rBottomLeftRadius, bottom > 0 ? bottom : left);
        float bottomRight = a.getDimension(R.styleable.RoundCorner_rBottomRightRadius, bottom > 0 ? bottom : right);
        mStrokeWidth = a.getDimension(R.styleable.RoundCorner_rStrokeWidth, 0);
        mStrokeColor = a.getColor(R.styleable.RoundCorner_rStrokeColor, 0);
        a.recycle();
        setRadiusValues(topLeft, topRight, bottomRight, bottomLeft);
    }

    public void onSizeChanged(int width, int height) {
        mWidth = width;
        mHeight = height;
        updatePath();
    }

    public void preDraw(Canvas canvas) {
        canvas.save();
        if (mWidth > 0 && mHeight > 0) {
            canvas.clipPath(mPath);
        }
    }

    public void drawPath(Canvas canvas) {
        canvas.restore();
        if (mStrokeWidth > 0 && mWidth > 0 && mHeight > 0) {
            mStrokePaint.setStrokeWidth(mStrokeWidth);
            mStrokePaint.setColor(mStrokeColor);
            float half = mStrokeWidth / 2;
            Path stroke = new Path();
            stroke.addRoundRect(new RectF(half, half, mWidth - half, mHeight - half), mRadii, Path.Direction.CW);
            canvas.drawPath(stroke, mStrokePaint);
        }
    }

    public void setRadius(float radius) {
        setRadius(radius, radius, radius, radius);
    }

    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        setRadiusValues(topLeft, topRight, bottomRight, bottomLeft);
        changed();
    }

    public void setRadiusLeft(float radius) {
        setRadius(radius, mRadii[2], mRadii[4], radius);
    }

    public void setRadiusRight(float radius) {
        setRadius(mRadii[0], radius, radius, mRadii[6]);
    }

    public void setRadiusTop(float radius) {
        setRadius(radius, radius, mRadii[4], mRadii[6]);
    }

    public void setRadiusBottom(float radius) {
        setRadius(mRadii[0], mRadii[2], radius, radius);
    }

    public void setRadiusTopLeft(float radius) {
        setRadius(radius, mRadii[2], mRadii[4], mRadii[6]);
    }

    public void setRadiusTopRight(float radius) {
        setRadius(mRadii[0], radius, mRadii[4], mRadii[6]);
    }

    public void setRadiusBottomLeft(float radius) {
        setRadius(mRadii[0], mRadii[2], mRadii[4], radius);
    }

    public void setRadiusBottomRight(float radius) {
        setRadius(mRadii[0], mRadii[2], radius, mRadii[6]);
    }

    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
        changed();
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        changed();
    }

    public void setStrokeWidthColor(float strokeWidth, int strokeColor) {
        mStrokeWidth = strokeWidth;
        mStrokeColor = strokeColor;
        changed();
    }

    private void setRadiusValues(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        mRadii[0] = mRadii[1] = topLeft;
        mRadii[2] = mRadii[3] = topRight;
        mRadii[4] = mRadii[5] = bottomRight;
        mRadii[6] = mRadii[7] = bottomLeft;
    }

    private void updatePath() {
        mPath.reset();
        mRect.set(0, 0, mWidth, mHeight);
        mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
    }

    private void changed() {
        updatePath();
        if (mView != null) {
            mView.invalidate();
        }
    }
}
