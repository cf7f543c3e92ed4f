/*
 * Shows animated pass or fail lines over a view that is either filled black or left undrawn until
 * the camera flag is set. showResult chooses a list and gives each line its own ValueAnimator,
 * staggered by 500 ms. Each animator updates that line's scale and triggers a redraw. onDraw turns
 * the scales into baselines that rise from the bottom of mFrameRectF. hideResult stops everything
 * and zeroes the scales so lines are hidden again. Layout has to run before a result is drawn,
 * since onDraw needs the rect.
 */
package com.sysarix.baselib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sysarix.baselib.R;
import com.sysarix.baselib.model.FDRsultOption;

import java.util.ArrayList;

public class FaceCompareResultView extends View {
    /**
     * When false, each onDraw paints the full canvas black underneath the text.
     */
    private boolean mIsInitCamera;
    private Paint mTextPaint;
    private Paint mKeyWordPaint;
    private boolean showResult;
    private ArrayList<FDRsultOption> mSuccessTextList;
    private ArrayList<FDRsultOption> mFailedTextList;
    private boolean mIsSuccess;
    /**
     * Highlighted in the tangerine paint inside failure lines; it appears in the first two of the
     * three.
     */
    private String mFailedKeyWord;
    /**
     * Set in onLayout once the view has nonzero edges; onDraw measures all baselines up from its
     * bottom.
     */
    private RectF mFrameRectF;
    private float mT;

    public FaceCompareResultView(final Context context) {
        this(context, null);
    }

    public FaceCompareResultView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceCompareResultView(final Context context, final AttributeSet attrs,
                                 final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mIsInitCamera = false;
        showResult = false;

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(getResources().getColor(R.color.white));
        // The text size is 45 here, yet rows stay 65 apart, so lines at full scale are spaced only
        // 20 pixels more than the text size.
        mTextPaint.setTextSize(45);

        mKeyWordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mKeyWordPaint.setColor(getResources().getColor(R.color.tangerine));
        mKeyWordPaint.setTextSize(45);

        mFailedKeyWord = "未通过";

        mSuccessTextList = new ArrayList<>();
        // Options are created at scale 0, meaning hidden until their animator advances.
        mSuccessTextList.add(new FDRsultOption("人脸对比通过", 0));
        mSuccessTextList.add(new FDRsultOption("光线检测通过", 0));

        mFailedTextList = new ArrayList<>();
        mFailedTextList.add(new FDRsultOption("人脸对比未通过", 0));
        mFailedTextList.add(new FDRsultOption("光线检测未通过", 0));
        mFailedTextList.add(new FDRsultOption("请点击按钮重新打卡", 0));
    }

    public void setIsInitCamera(boolean initCamera) {
        this.mIsInitCamera = initCamera;
        invalidate();
    }

    /**
     * Both flags are set before any animator starts, so the first update callback already sees the
     * right list.
     */
    public void showResult(boolean isSuccess) {
        showResult = true;
        mIsSuccess = isSuccess;

        if (isSuccess) {
            for (int i=0; i<mSuccessTextList.size(); i++) {
                ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                animator.setDuration(500);
                mSuccessTextList.get(i).animator = animator;
                // A per-iteration copy lets each listener update its own option instead of reading
                // the shared loop counter.
                int tempIndex = i;
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mSuccessTextList.get(tempIndex).scale = (float)animation.getAnimatedValue();
                        invalidate();
                    }
                });
                // Each line starts when the one before finishes: with 500 ms runs, line i starts
                // at i * 500 ms. The two success lines finish at 1000 ms.
                animator.setStartDelay(i * 500);
                animator.start();
            }
        } else {
            for (int i=0; i<mFailedTextList.size(); i++) {
                ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                animator.setDuration(500);
                mFailedTextList.get(i).animator = animator;
                int tempIndex = i;
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mFailedTextList.get(tempIndex).scale = (float)animation.getAnimatedValue();
                        invalidate();
                    }
                });
                animator.setStartDelay(i * 500);
                animator.start();
            }
        }
    }

    /**
     * Lines stay blank after this until showResult runs again, because resetData zeroes every
     * scale.
     */
    public void hideResult() {
        showResult = false;
        resetData();
        invalidate();
    }

    private void resetData() {
        for (FDRsultOption option : mSuccessTextList) {
            if (option.animator != null) {
                // The animator is cancelled before the scale is cleared, so no further update
                // callback can set the scale back above zero.
                option.animator.cancel();
                option.animator = null;
            }
            option.scale = 0;
        }

        for (FDRsultOption option : mFailedTextList) {
            if (option.animator != null) {
                option.animator.cancel();
                option.animator = null;
            }
            option.scale = 0;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // A zero right or bottom edge leaves the earlier rect in place, which is still null if no
        // sized layout has happened.
        if (right != 0 && bottom != 0) {
            mFrameRectF = new RectF(0, 0, right - left, bottom - top);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mIsInitCamera) {
            canvas.drawColor(getResources().getColor(R.color.black_pure));
        }

        if (showResult) {
            if (mIsSuccess) {
                for (int i = 0; i < mSuccessTextList.size(); i++) {
                    FDRsultOption fdRsultOption = mSuccessTextList.get(i);
                    // Rows are numbered from the bottom. For three failure lines at scale 1,
                    // tempIndex 3, 2 and 1 give baselines at bottom - 195, bottom - 130 and bottom
                    // - 65.
                    int tempIndex = mSuccessTextList.size() - i;

                    // Scale 0 marks a line whose animator has not started, so drawing it is
                    // skipped.
                    if (fdRsultOption.scale != 0) {
                        canvas.drawText(fdRsultOption.content, 20,
                                mFrameRectF.bottom - tempIndex * 65 * fdRsultOption.scale, mTextPaint);
                    }
                }
            } else {
                for (int i = 0; i < mFailedTextList.size(); i++) {
                    FDRsultOption fdRsultOption = mFailedTextList.get(i);
                    int tempIndex = mFailedTextList.size() - i;

                    // The keyword is split out. The prefix is drawn at x = 20, and the keyword at
                    // 20 plus the prefix's measured width in the 45-size paint. Characters after
                    // the keyword are not drawn.
                    if (fdRsultOption.content.indexOf(mFailedKeyWord) != -1) {
                        int index = fdRsultOption.content.indexOf(mFailedKeyWord);
                        String sub1 = fdRsultOption.content.substring(0, index);
                        float subLength = mTextPaint.measureText(sub1);
                        if (fdRsultOption.scale != 0) {
                            canvas.drawText(sub1, 20,
                                    mFrameRectF.bottom - tempIndex * 65 * fdRsultOption.scale, mTextPaint);

                            // Using the same baseline as the prefix keeps both pieces on one row
                            // as the scale goes from 0 to 1.
                            canvas.drawText(mFailedKeyWord, subLength + 20,
                                    mFrameRectF.bottom - tempIndex * 65 * fdRsultOption.scale,
                                    mKeyWordPaint);
                        }
                    } else {
                        // The last failure line has no keyword, so it is drawn whole with
                        // mTextPaint.
                        if (fdRsultOption.scale != 0) {
                            canvas.drawText(fdRsultOption.content, 20,
                                    mFrameRectF.bottom - tempIndex * 65 * fdRsultOption.scale, mTextPaint);
                        }
                    }
                }
            }
        }

        super.onDraw(canvas);
    }
}
