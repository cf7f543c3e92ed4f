/*
 * Draws a circular progress indicator that animates one of two ways: a ring of short ticks
 * coloured by a rotating sweep gradient, or three concentric rings that appear one after another
 * like breathing. onMeasure fixes the centre and radius and builds the gradient shader. onDraw
 * punches a transparent disc into the background, draws the chosen style, and keeps calling
 * invalidate while turning is on, so each frame advances mProgress. loading, success, error and
 * reset switch the mode, the colours and whether it animates.
 */
package com.sysarix.kuasheng.common.ui.progress;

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

import com.sysarix.kuasheng.common.ui.R;

/**
 * 类 <code>CircleProgressView</code> 圆形进度视图
 */
public class CircleProgressView extends View {

    /**
     * 加载的颜色组
     */
    public static final int[] shaderColors = {-7633921, 864781311, -7633921};

    /**
     * 成功的颜色组
     */
    public static final int[] successShaderColors = {-10233857, -6750286, -10233857};

    /**
     * 失败的颜色组
     */
    public static final int[] errorShaderColors = {-178913, -84641, -178913};

    /**
     * Degrees the gradient rotates per frame in tick mode, so with a 360 sweep one full turn takes
     * 45 frames.
     */
    private static final int speed = 8;
    private static final int breathSpeed = 4;
    /**
     * Places the centre at 80% of the padded half-height, so on a square 200px view with no
     * padding the centre sits at y = 80 rather than 100.
     */
    public static final float HEIGHT_OFFSET_RATIO = 0.8f;//高度校正比率
    private int backgroundColor = Color.parseColor("#ffffff");
    /**
     * Kept so onMeasure can rebuild the shader with the last colours set, even if setProgressColor
     * ran before the view had a size.
     */
    public int[] colors = shaderColors;
    private Paint mScaleplatePaint;
    private Paint mArcPaint;
    private Paint mCirclePaint;
    private float mCirclePadding;//内部圆与刻度之间的距离
    private float scaleplateStrokeWidth;//画笔宽度
    private float strokeWidth1;
    private float strokeWidth2;
    private float strokeWidth3;
    private int arcColor1 = -8883748;//第一个圈的颜色
    private int arcColor2 = -1770491428;//第二个圈的颜色
    private int arcColor3 = 863531484;//第三个圈的颜色
    private Shader mShader;
    public float mCircleCenterX;
    public float mCircleCenterY;
    public float mRadius;
    /**
     * Phase counter shared by both drawing modes, wrapped modulo mSweepAngle. A zero sweep angle
     * would make that modulo throw ArithmeticException.
     */
    private int mProgress;
    private int mStartAngle = 270;//起始角度
    private int mSweepAngle = 360;//扫描的角度
    private float mTickSplitAngle = 3;//每个刻度块之间的间隔角度
    private float mBlockAngle = 1;//每个刻度块的角度
    /**
     * Set once in init from the sweep and the two angles. With the defaults 360 / (3 + 1) gives 90
     * ticks.
     */
    private int mTotalTickCount;
    private Matrix matrix = new Matrix();
    /**
     * While true, every onDraw schedules the next frame.
     */
    private boolean isTurn = true;
    /**
     * Chooses between tick mode (true) and the three-ring breathing mode (false).
     */
    private boolean isScaleplate;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化控件
     *
     * @param context context
     * @param attrs   attrs
     */
    private void init(Context context, AttributeSet attrs) {
        // Dimension fallbacks are set from dp before the attributes are read, so an attribute
        // present in XML overrides them.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        DisplayMetrics displayMetrics = getDisplayMetrics();
        mCirclePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
        scaleplateStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
        strokeWidth1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, displayMetrics);
        strokeWidth2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, displayMetrics);
        strokeWidth3 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, displayMetrics);
        // Only attributes actually set in XML are visited, so unset ones keep the field
        // initialisers.
        int indexCount = array.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attrIndex = array.getIndex(i);
            if (attrIndex == R.styleable.CircleProgressView_cpvStartAngle) {
                mStartAngle = array.getInt(attrIndex, 270);
            } else if (attrIndex == R.styleable.CircleProgressView_cpvSweepAngle) {
                mSweepAngle = array.getInt(attrIndex, 360);
            } else if (attrIndex == R.styleable.CircleProgressView_cpvProgress) {
                mProgress = array.getInt(attrIndex, 0);
            } else if (attrIndex == R.styleable.CircleProgressView_cpvCirclePadding) {
                mCirclePadding = array.getDimension(attrIndex, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics));
            } else if (attrIndex == R.styleable.CircleProgressView_cpvTickSplitAngle) {
                mTickSplitAngle = array.getInt(attrIndex, 5);
            } else if (attrIndex == R.styleable.CircleProgressView_cpvBlockAngle) {
                mBlockAngle = array.getInt(attrIndex, 1);
            }
        }
        array.recycle();
        mScaleplatePaint = new Paint();
        mScaleplatePaint.setAntiAlias(true);
        mScaleplatePaint.setStyle(Paint.Style.STROKE);
        mScaleplatePaint.setStrokeWidth(scaleplateStrokeWidth);
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        // XOR against the opaque background clears both to transparent where the circle lies,
        // leaving a see-through disc once the layer is merged.
        mCirclePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        // 计算刻度块的数量
        mTotalTickCount = (int) (mSweepAngle / (mTickSplitAngle + mBlockAngle));
    }

    /**
     * 获取屏幕的度量信息
     *
     * @return 屏幕的度量信息
     */
    private DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Gives 200dp when the parent does not fix the size, and caps the size at the parent's
        // limit under AT_MOST.
        int default_length = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getDisplayMetrics());
        int width = measureHandler(widthMeasureSpec, default_length);
        int height = measureHandler(heightMeasureSpec, default_length);
        mCircleCenterX = (getPaddingLeft() + width - getPaddingRight()) / 2f;
        mCircleCenterY = ((getPaddingTop() + height - getPaddingBottom())) / 2f * HEIGHT_OFFSET_RATIO;
        // Uses only the measured width, less the larger of the horizontal and vertical padding
        // sums. A 200px square with no padding gives a radius of 100.
        mRadius = ((width - Math.max(getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom())) / 2f);
        // The gradient is tied to the centre, so it must be rebuilt whenever the size may have
        // changed.
        mShader = new SweepGradient(mCircleCenterX, mCircleCenterY, colors, null);
        mScaleplatePaint.setShader(mShader);
        setMeasuredDimension(width, height);
    }

    /**
     * onMeasure 的辅助方法
     *
     * @param measureSpec    测量的规格信息
     * @param default_length 默认的长度
     * @return 最终的长度
     */
    private int measureHandler(int measureSpec, int default_length) {
        int mode = MeasureSpec.getMode(measureSpec);
        int length = MeasureSpec.getSize(measureSpec);
        // UNSPECIFIED falls through and keeps the default length.
        if (mode == MeasureSpec.EXACTLY) {
            default_length = length;
        } else if (mode == MeasureSpec.AT_MOST) {
            default_length = Math.min(default_length, length);
        }
        return default_length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer makes the XOR circle combine only with this view's background, not
        // with whatever lies under the view.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(backgroundColor);
        drawContentArc(canvas);
        if (isScaleplate) {
            drawScaleplate(canvas);
        } else {
            drawArc(canvas);
        }
        canvas.restore();
        // Requesting a redraw from inside onDraw produces a continuous animation until
        // setTurn(false).
        if (isTurn) {
            invalidate();
        }
    }

    /**
     * 绘制扫描刻度
     *
     * @param canvas 画布
     */
    private void drawScaleplate(Canvas canvas) {
        // Centres the tick band just inside the three ring widths. At 200px and density 1 this
        // gives 100 - 6 - 12 - 18 + 5 = 69, so the band spans 64 to 74.
        float radius = mRadius - strokeWidth1 - strokeWidth2 - strokeWidth3 + scaleplateStrokeWidth / 2;
        mProgress += speed;
        mProgress = mProgress % (mSweepAngle);
        // Rotating the shader's local matrix spins the gradient while the ticks themselves stay in
        // place.
        matrix.setRotate(mProgress, mCircleCenterX, mCircleCenterY);
        mShader.setLocalMatrix(matrix);
        RectF rf = new RectF(mCircleCenterX - radius, mCircleCenterY - radius, mCircleCenterX - radius + radius * 2, mCircleCenterY - radius + radius * 2);
        // Tick i starts at i * (block + split) past the start angle, so with the defaults the
        // ticks start at 270, 274, 278 and so on, each 1 degree long.
        for (int i = 0; i < mTotalTickCount; i++) {
            canvas.drawArc(rf, i * (mBlockAngle + mTickSplitAngle) + mStartAngle, mBlockAngle, false, mScaleplatePaint);
        }
    }

    /**
     * 绘制呼吸圆环
     *
     * @param canvas 画布
     */
    private void drawArc(Canvas canvas) {
        // The phase moves 4 degrees per frame, so each third of a 360 cycle lasts 30 frames.
        mProgress += breathSpeed;
        mProgress = mProgress % (mSweepAngle);
        float radius = 0;
        // The outer ring shows only in the last third of the cycle (240 to 359). At 200px its
        // centre line lies at radius 91 and its stroke covers 82 to 100.
        if (mProgress >= 240) {
            radius = mRadius - strokeWidth3 / 2;
            RectF rf1 = new RectF(mCircleCenterX - radius, mCircleCenterY - radius, mCircleCenterX - radius + radius * 2, mCircleCenterY - radius + radius * 2);
            mArcPaint.setColor(arcColor3);
            mArcPaint.setStrokeWidth(strokeWidth3);
            canvas.drawArc(rf1, mStartAngle, mSweepAngle, false, mArcPaint);
        }
        // The middle ring shows from 120 onward. At 200px it is centred at 100 - 18 - 6 = 76 and
        // covers 70 to 82.
        if (mProgress >= 120) {
            radius = mRadius - strokeWidth3 - strokeWidth2 / 2;
            RectF rf2 = new RectF(mCircleCenterX - radius, mCircleCenterY - radius, mCircleCenterX - radius + radius * 2, mCircleCenterY - radius + radius * 2);
            mArcPaint.setColor(arcColor2);
            mArcPaint.setStrokeWidth(strokeWidth2);
            canvas.drawArc(rf2, mStartAngle, mSweepAngle, false, mArcPaint);
        }
        // The inner ring is drawn in every frame. At 200px it is centred at 67 and covers 64 to
        // 70, so the three rings touch without overlapping.
        radius = mRadius - strokeWidth3 - strokeWidth2 - strokeWidth1 / 2;
        RectF rf3 = new RectF(mCircleCenterX - radius, mCircleCenterY - radius, mCircleCenterX - radius + radius * 2, mCircleCenterY - radius + radius * 2);
        mArcPaint.setColor(arcColor1);
        mArcPaint.setStrokeWidth(strokeWidth1);
        canvas.drawArc(rf3, mStartAngle, mSweepAngle, false, mArcPaint);
    }

    /**
     * 绘制内部圆
     *
     * @param canvas 画布
     */
    private void drawContentArc(Canvas canvas) {
        // Drawn before the ring or ticks so that its XOR acts only on the background fill.
        canvas.drawCircle(mCircleCenterX, mCircleCenterY, getCircleRadius(), mCirclePaint);
    }

    /**
     * 获取内部圆的半径
     *
     * @return 内部圆的半径
     */
    public float getCircleRadius() {
        // At 200px: 100 - 36 - 10 = 54, leaving a 10px gap inside the rings.
        return mRadius - strokeWidth1 - strokeWidth2 - strokeWidth3 - mCirclePadding;
    }

    /**
     * 设置颜色组
     *
     * @param colors 颜色组
     */
    public void setProgressColor(int... colors) {
        this.colors = colors;
        // Uses the current centre. Before the first measure that centre is 0,0, but onMeasure
        // rebuilds the shader from this.colors.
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

    /**
     * 设置背景颜色 并重绘界面
     *
     * @param color 背景颜色
     */
    @Override
    public void setBackgroundColor(int color) {
        // The colour is painted in onDraw instead of being passed to View, so the inner circle can
        // XOR against it.
        this.backgroundColor = color;
        invalidate();
    }

    /**
     * 加载
     */
    public void loading() {
        // Tick mode with the loading gradient, spinning.
        setTurn(true);
        setScaleplate(true);
        setProgressColor(shaderColors);
        invalidate();
    }

    /**
     * 成功
     */
    public void success(boolean isAnim) {
        // Tick mode with the success gradient. isAnim decides whether it keeps spinning or freezes
        // at the current phase.
        setTurn(isAnim);
        setScaleplate(true);
        setProgressColor(successShaderColors);
        invalidate();
    }

    /**
     * 错误
     */
    public void error() {
        // Stops the animation, so the error gradient stays at whatever rotation mProgress last
        // reached.
        setTurn(false);
        setScaleplate(true);
        setProgressColor(errorShaderColors);
        invalidate();
    }

    /**
     * 重新加载
     */
    public void reset() {
        // Returns to breathing mode. mProgress is not cleared, so the rings resume from the
        // current phase.
        setTurn(true);
        setScaleplate(false);
        setProgressColor(shaderColors);
        invalidate();
    }

}
