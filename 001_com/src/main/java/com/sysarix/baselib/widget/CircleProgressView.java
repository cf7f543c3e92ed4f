/*
 * A custom View that draws a circular scanning indicator. A layer filled with the background
 * colour has a transparent hole punched in it by an XOR circle, and around the hole it draws one
 * of two things. In breathing mode, three concentric rings appear one after another. In scaleplate
 * mode, a ring of short ticks is coloured by a rotating sweep gradient. onMeasure computes the
 * centre, radius and gradient. onDraw advances mProgress and calls invalidate again while isTurn
 * is true, which drives the animation. loading, success, error and reset switch the mode, the
 * gradient colours and the rotation.
 */
package com.sysarix.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.sysarix.baselib.R;

/**
 * 扫描加载View
 */
public class CircleProgressView extends View {
    //画笔
    private Paint mScaleplatePaint, mArcPaint;
    /**
     * 渐变
     */
    private Shader mShader;
    /**
     * view距离上面的y
     */
    public static final float HEIGHT_OFFSET_RATIO = 0.8f;

    /** 速度，数值越大，转动越快*/
    private final static int speed = 8;
    /** 呼吸效果速度，数值越大，变化越快*/
    private final static int breathSpeed = 4;

    /**
     * 背景
     */
    private int backgroundColor = Color.parseColor("#ffffff");

    /**
     * 扇形渐变色
     */
    public static final int[] shaderColors = new int[]{0xFF8B83FF, 0x338B83FF, 0xFF8B83FF};
    public static final int[] successShaderColors = new int[]{0xFF63D7FF, 0xFF98FFB2, 0xFF63D7FF};
    public static final int[] errorShaderColors = new int[]{0xFFFD451F, 0xFFFEB55F, 0xFFFD451F};
    /**
     * The current gradient colours. setProgressColor replaces them, and onMeasure rebuilds the
     * shader from them.
     */
    public int[] colors = shaderColors;

    /****************** 同心圆的颜色 *******************/
    private int arcColor1 = 0xFF7871DC;
    /**
     * The alphas are 0x96 (150 of 255) and 0x33 (51), so the outer rings are fainter than the
     * inner one.
     */
    private int arcColor2 = 0x967871DC;
    private int arcColor3 = 0x337871DC;

    //起点和扫过的角度
    private int mStartAngle = 270;
    private int mSweepAngle = 360;
    /**
     * Each tick covers mBlockAngle degrees, and the next tick starts mTickSplitAngle + mBlockAngle
     * degrees later.
     */
    private float mTickSplitAngle = 3f;
    private float mBlockAngle = 1f;
    //控件的中心点
    public float mCircleCenterX;
    public float mCircleCenterY;
    //控件的半径
    public float mRadius;
    // 画笔的宽度
    private float scaleplateStrokeWidth;
    private float strokeWidth1;
    private float strokeWidth2;
    private float strokeWidth3;

    private Paint mCirclePaint;

    //画笔的话padding
    private float mCirclePadding;

    //总进度
    private int mProgress;// 0-60-120-180-240-300-360
    /**
     * Computed once in init from the angles read from the attributes.
     */
    private int mTotalTickCount;

    private Matrix matrix = new Matrix();
    private boolean isScaleplate;
    private boolean isTurn = true;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);

        DisplayMetrics dm = getDisplayMetrics();
        mCirclePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
        scaleplateStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
        strokeWidth1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, dm);
        strokeWidth2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
        strokeWidth3 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, dm);

        int n = a.getIndexCount();
        // getIndexCount covers only the attributes that have a value, so any unset attribute keeps
        // the field default.
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.CircleProgressView_cpvStartAngle) {
                mStartAngle = a.getInt(attr, 270);
            } else if (attr == R.styleable.CircleProgressView_cpvSweepAngle) {
                mSweepAngle = a.getInt(attr, 360);
            } else if (attr == R.styleable.CircleProgressView_cpvProgress) {
                mProgress = a.getInt(attr, 0);
            } else if (attr == R.styleable.CircleProgressView_cpvCirclePadding) {
                mCirclePadding = a.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm));
            } else if (attr == R.styleable.CircleProgressView_cpvTickSplitAngle) {
                mTickSplitAngle = a.getInt(attr, 5);
            } else if (attr == R.styleable.CircleProgressView_cpvBlockAngle) {
                mBlockAngle = a.getInt(attr, 1);
            }
        }
        a.recycle();
        mScaleplatePaint = new Paint();
        mScaleplatePaint.setAntiAlias(true);
        mScaleplatePaint.setStyle(Paint.Style.STROKE);
        mScaleplatePaint.setStrokeWidth(scaleplateStrokeWidth);

        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStyle(Paint.Style.STROKE);

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        // XOR of two opaque pixels gives alpha 0, so the circle clears the background colour under
        // it and leaves a transparent hole.
        mCirclePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

        // With the defaults this is 360 / (3 + 1) = 90 ticks.
        mTotalTickCount = (int)(mSweepAngle / (mTickSplitAngle + mBlockAngle));
    }

    private DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int defaultWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getDisplayMetrics());

        int width = measureHandler(widthMeasureSpec, defaultWidth);
        int height = measureHandler(heightMeasureSpec, defaultWidth);
        // For example, a 600x600 view with no padding gets centre x 300, centre y 600/2*0.8 = 240,
        // and radius 300. The radius is based on the width only.
        mCircleCenterX = (width + getPaddingLeft() - getPaddingRight()) / 2.0f;
        mCircleCenterY = (height + getPaddingTop() - getPaddingBottom()) / 2.0f * HEIGHT_OFFSET_RATIO;
        mRadius = (width - Math.max(getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom())) / 2.0f;
        // The gradient is centred on the point just computed, so it is rebuilt on every measure.
        mShader = new SweepGradient(mCircleCenterX, mCircleCenterY, colors, null);
        mScaleplatePaint.setShader(mShader);

        setMeasuredDimension(width, height);
    }

    private int measureHandler(int measureSpec, int defaultSize) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // EXACTLY uses the given size, AT_MOST caps the 200dp default at the given size, and
        // UNSPECIFIED uses the default.
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = defaultSize;
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The separate layer makes the XOR hole clear only this view's background colour. restore
        // then composites the layer onto the canvas.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(backgroundColor);

        drawContentArc(canvas);

        if (isScaleplate) {
            drawScaleplate(canvas);
        } else {
            drawArc(canvas);
        }

        canvas.restore();

        // Requesting the next frame from inside onDraw gives continuous animation. After
        // setTurn(false), one more frame is drawn and the loop stops.
        if (isTurn) {
            invalidate();
        }
    }

    /**
     * 旋转的虚线
     * @param canvas
     */
    private void drawScaleplate(Canvas canvas) {
        //圆度的半径
        float circleRadius = mRadius - strokeWidth1 - strokeWidth2 - strokeWidth3 + scaleplateStrokeWidth / 2;

        // Advances 8 degrees per frame and wraps, for example from 352 to 0.
        mProgress = (mProgress + speed) % mSweepAngle;
        float angle = mProgress;
        // The ticks stay fixed, and rotating the gradient's local matrix makes the colours appear
        // to spin around them.
        matrix.setRotate(angle, mCircleCenterX, mCircleCenterY);
        mShader.setLocalMatrix(matrix);

        RectF rectF = new RectF(mCircleCenterX - circleRadius,
                mCircleCenterY - circleRadius,
                mCircleCenterX - circleRadius + (circleRadius * 2),
                mCircleCenterY - circleRadius + (circleRadius * 2));

        // With the defaults, tick i starts at 270 + 4i degrees and is 1 degree wide.
        for (int i = 0; i < mTotalTickCount; i++) {
            canvas.drawArc(rectF,
                    mStartAngle + i * (mTickSplitAngle + mBlockAngle),
                    mBlockAngle,
                    false,
                    mScaleplatePaint);
        }
    }

    private void drawArc(Canvas canvas) {
        // Steps of 4 make a 90-frame cycle. The inner ring always shows, the middle ring shows
        // from 120, and the outer ring from 240. All three reach the last step, 356; at the next
        // wrap to 0 only the inner ring remains.
        mProgress = (mProgress + breathSpeed) % mSweepAngle;

        if (mProgress >= 240) {
            //外
            float circleRadius = mRadius - strokeWidth3 / 2;
            RectF rectF = new RectF(mCircleCenterX - circleRadius,
                    mCircleCenterY - circleRadius,
                    mCircleCenterX - circleRadius + (circleRadius * 2),
                    mCircleCenterY - circleRadius + (circleRadius * 2));

            mArcPaint.setColor(arcColor3);
            mArcPaint.setStrokeWidth(strokeWidth3);
            canvas.drawArc(rectF, mStartAngle, mSweepAngle, false, mArcPaint);
        }

        if (mProgress >= 120) {
            //圆度的半径
            float circleRadius = mRadius - strokeWidth3 - strokeWidth2 / 2;
            RectF rectF2 = new RectF(mCircleCenterX - circleRadius,
                    mCircleCenterY - circleRadius,
                    mCircleCenterX - circleRadius + (circleRadius * 2),
                    mCircleCenterY - circleRadius + (circleRadius * 2));

            mArcPaint.setColor(arcColor2);
            mArcPaint.setStrokeWidth(strokeWidth2);
            canvas.drawArc(rectF2, mStartAngle, mSweepAngle, false, mArcPaint);
        }

        //圆度的半径
        float circleRadius1 = mRadius - strokeWidth3 - strokeWidth2 - strokeWidth1 / 2;
        RectF rectF1 = new RectF(mCircleCenterX - circleRadius1,
                mCircleCenterY - circleRadius1,
                mCircleCenterX - circleRadius1 + (circleRadius1 * 2),
                mCircleCenterY - circleRadius1 + (circleRadius1 * 2));
        mArcPaint.setColor(arcColor1);
        mArcPaint.setStrokeWidth(strokeWidth1);
        canvas.drawArc(rectF1, mStartAngle, mSweepAngle, false, mArcPaint);
    }

    private void drawContentArc(Canvas canvas) {
        canvas.drawCircle(mCircleCenterX, mCircleCenterY, getCircleRadius(), mCirclePaint);
    }

    public float getCircleRadius() {
        // For example, with mRadius 300px at density 2, the rings take 36dp = 72px and the padding
        // 20px, so the hole has radius 208px.
        return mRadius - strokeWidth1 - strokeWidth2 - strokeWidth3 - mCirclePadding;
    }

    public void setProgressColor(int... colors) {
        this.colors = colors;
        // This shader uses the current centre. If that centre is not yet measured, onMeasure
        // rebuilds the shader from colors with the proper centre.
        mShader = new SweepGradient(mCircleCenterX, mCircleCenterY, colors, null);
        mScaleplatePaint.setShader(mShader);
    }

    public boolean isScaleplate() {
        return isScaleplate;
    }

    public void setScaleplate(boolean scaleplate) {
        isScaleplate = scaleplate;
    }

    public boolean isTurn() {
        return isTurn;
    }

    public void setTurn(boolean turn) {
        isTurn = turn;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Stores the colour that onDraw fills the layer with, instead of setting the View
        // background drawable.
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public void loading() {
        // Spinning tick ring with the default purple gradient.
        setTurn(true);
        setScaleplate(true);
        setProgressColor(shaderColors);
        invalidate();
    }

    public void success(boolean isTurn) {
        setTurn(isTurn);
        setScaleplate(true);
        setProgressColor(successShaderColors);
        invalidate();
    }

    public void error() {
        // Stops rotating, so the red-orange tick ring freezes at its last angle.
        setTurn(false);
        setScaleplate(true);
        setProgressColor(errorShaderColors);
        invalidate();
    }

    public void reset() {
        setTurn(true);
        // Returns to the breathing concentric rings.
        setScaleplate(false);
        setProgressColor(shaderColors);
        invalidate();
    }
}
