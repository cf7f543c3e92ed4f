/*
 * Star-rating FrameLayout like ScoreView, but inflated from layout_score_x_view, with a bare
 * one-decimal score and a count label worded as 本月…次评价. The constructor reads the same ScoreView
 * styleable attributes, sizes the five stars and styles the two texts, but sets no initial score,
 * so the stars and score text keep the inflated layout's content until setScore runs. setScore
 * checks stars by the whole part of the score only when fromWhichPage is 0 or 1. setNumberOfGrader
 * formats the count and also makes the label visible, so it interacts with
 * setTvNumberOfGraderIsVisible by call order.
 */
package com.sysarix.kuasheng.common.ui.scoreview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysarix.kuasheng.common.ui.R;

/**
 * @description: 评分控件
 */
public class ScoreViewV1 extends FrameLayout {

    /**
     * 来自哪个页面：默认 0，只有 0 和 1 会显示星级
     */
    private final int mFromWhichPage;

    /**
     * Star drawables from the attributes; an absent attribute yields null, which setScore passes
     * on to setImageDrawable.
     */
    private final Drawable mStarCheckSrc;
    private final Drawable mStarUncheckSrc;
    private final float mStarWidth;
    private final float mStarHeight;

    private final float mScoreFontSize;
    private final int mScoreFontColor;

    private final float mNumberFontSize;
    private final int mNumberFontColor;

    /**
     * 是否是本月
     */
    private final boolean mIsThisMonth;

    /**
     * 五颗星
     */
    private ImageView mIvStarOne, mIvStarTwo, mIvStarThree, mIvStarFour, mIvStarFive;

    private TextView mTvScore;
    private TextView mTvNumberOfGrader;

    public ScoreViewV1(Context context) {
        this(context, null);
    }

    public ScoreViewV1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreViewV1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Uses the ScoreView styleable, so both views accept identical XML attributes; recycle
        // must stay after the last read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ScoreView);
        mFromWhichPage = typedArray.getInt(R.styleable.ScoreView_fromWhichPage, 0);
        mStarCheckSrc = typedArray.getDrawable(R.styleable.ScoreView_starCheckSrc);
        mStarUncheckSrc = typedArray.getDrawable(R.styleable.ScoreView_starUncheckSrc);
        mStarWidth = typedArray.getDimension(R.styleable.ScoreView_starWidth, 0);
        mStarHeight = typedArray.getDimension(R.styleable.ScoreView_starHeight, 0);

        mScoreFontSize = typedArray.getDimension(R.styleable.ScoreView_scoreFontSize, 0);
        mScoreFontColor = typedArray.getColor(R.styleable.ScoreView_scoreFontColor, Color.BLACK);

        mNumberFontSize = typedArray.getDimension(R.styleable.ScoreView_numberFontSize, 0);
        mNumberFontColor = typedArray.getColor(R.styleable.ScoreView_numberFontColor, Color.BLACK);

        mIsThisMonth = typedArray.getBoolean(R.styleable.ScoreView_isThisMonth, false);

        typedArray.recycle();

        // The inflated layout must supply the ids iv_star1 to iv_star5, tv_score and
        // tv_number_of_grader, because the calls below use each result directly.
        LayoutInflater.from(context).inflate(R.layout.layout_score_x_view, this);
        mIvStarOne = findViewById(R.id.iv_star1);
        mIvStarTwo = findViewById(R.id.iv_star2);
        mIvStarThree = findViewById(R.id.iv_star3);
        mIvStarFour = findViewById(R.id.iv_star4);
        mIvStarFive = findViewById(R.id.iv_star5);

        // setViewWidthAndHeight casts the params, so each star's parent in layout_score_x_view
        // must be a LinearLayout.
        setViewWidthAndHeight(mIvStarOne, mStarWidth, mStarHeight);
        setViewWidthAndHeight(mIvStarTwo, mStarWidth, mStarHeight);
        setViewWidthAndHeight(mIvStarThree, mStarWidth, mStarHeight);
        setViewWidthAndHeight(mIvStarFour, mStarWidth, mStarHeight);
        setViewWidthAndHeight(mIvStarFive, mStarWidth, mStarHeight);

        mTvScore = findViewById(R.id.tv_score);
        mTvScore.setTextColor(mScoreFontColor);
        mTvScore.getPaint().setTextSize(mScoreFontSize);

        mTvNumberOfGrader = findViewById(R.id.tv_number_of_grader);
        mTvNumberOfGrader.setTextColor(mNumberFontColor);
        mTvNumberOfGrader.getPaint().setTextSize(mNumberFontSize);
    }

    /**
     * Truncates the float pixel size, e.g. 18.9 becomes 18, and reapplies the params so the new
     * size takes effect.
     */
    private void setViewWidthAndHeight(ImageView imageView, float width, float height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.width = (int) width;
        params.height = (int) height;
        imageView.setLayoutParams(params);
    }

    /**
     * 设置评分
     *
     * @param score 评分
     */
    public void setScore(float score) {
        // Page values other than 0 and 1 leave the stars untouched and print 0.0.
        if (mFromWhichPage == 0 || mFromWhichPage == 1) {
            // Below 1 all stars are unchecked, but the raw value is still printed, e.g. 0.4
            // gives "0.4".
            if (score >= 0 && score < 1) {
                // 不足 1 分：星星全部未选中，分值保持不变
                mIvStarOne.setImageDrawable(mStarUncheckSrc);
                mIvStarTwo.setImageDrawable(mStarUncheckSrc);
                mIvStarThree.setImageDrawable(mStarUncheckSrc);
                mIvStarFour.setImageDrawable(mStarUncheckSrc);
                mIvStarFive.setImageDrawable(mStarUncheckSrc);
            } else if (score >= 1 && score < 2) {
                mIvStarOne.setImageDrawable(mStarCheckSrc);
                mIvStarTwo.setImageDrawable(mStarUncheckSrc);
                mIvStarThree.setImageDrawable(mStarUncheckSrc);
                mIvStarFour.setImageDrawable(mStarUncheckSrc);
                mIvStarFive.setImageDrawable(mStarUncheckSrc);
            } else if (score >= 2 && score < 3) {
                mIvStarOne.setImageDrawable(mStarCheckSrc);
                mIvStarTwo.setImageDrawable(mStarCheckSrc);
                mIvStarThree.setImageDrawable(mStarUncheckSrc);
                mIvStarFour.setImageDrawable(mStarUncheckSrc);
                mIvStarFive.setImageDrawable(mStarUncheckSrc);
            } else if (score >= 3 && score < 4) {
                mIvStarOne.setImageDrawable(mStarCheckSrc);
                mIvStarTwo.setImageDrawable(mStarCheckSrc);
                mIvStarThree.setImageDrawable(mStarCheckSrc);
                mIvStarFour.setImageDrawable(mStarUncheckSrc);
                mIvStarFive.setImageDrawable(mStarUncheckSrc);
            } else if (score >= 4 && score < 5) {
                mIvStarOne.setImageDrawable(mStarCheckSrc);
                mIvStarTwo.setImageDrawable(mStarCheckSrc);
                mIvStarThree.setImageDrawable(mStarCheckSrc);
                mIvStarFour.setImageDrawable(mStarCheckSrc);
                mIvStarFive.setImageDrawable(mStarUncheckSrc);
            } else if (score >= 5) {
                // Scores of 5 or more are clamped, e.g. 6 shows "5.0" with all stars checked.
                score = 5.0f;

                mIvStarOne.setImageDrawable(mStarCheckSrc);
                mIvStarTwo.setImageDrawable(mStarCheckSrc);
                mIvStarThree.setImageDrawable(mStarCheckSrc);
                mIvStarFour.setImageDrawable(mStarCheckSrc);
                mIvStarFive.setImageDrawable(mStarCheckSrc);
            } else {
                // Negative scores and NaN fail every comparison above; the stars stay as they were
                // and the text shows 0.0.
                score = 0.0f;
            }
        } else {
            score = 0.0f;
        }

        // No unit suffix, unlike ScoreView; e.g. 3.46 becomes "3.5", with the default locale's
        // decimal separator.
        String result = String.format("%.1f", score);
        mTvScore.setText(result);
    }

    /**
     * 设置评分人数
     *
     * @param number 评分人数
     */
    public void setNumberOfGrader(long number) {
        // Zero or negative counts return early, leaving the label's text and visibility unchanged.
        if (number <= 0) return;

        StringBuilder sb = new StringBuilder();
        // The 本月 prefix is added whatever the isThisMonth attribute holds.
        sb.append("本月");
        // Counts above 10000 collapse to a fixed 1.0万+, e.g. 12345 gives 本月1.0万+次评价, while exactly
        // 10000 prints 本月10000次评价.
        if (number > 10000) {
            sb.append("1.0万+");
        } else {
            sb.append(number);
        }

        sb.append("次评价");
        mTvNumberOfGrader.setText(sb.toString());
        // Forces the label visible, so a count set after setTvNumberOfGraderIsVisible(false) shows
        // it again; hide it afterwards to keep it hidden.
        mTvNumberOfGrader.setVisibility(VISIBLE);
    }

    /**
     * tvNumberOfGrader 是否可见
     *
     * @param isVisible 是否可见
     */
    public void setTvNumberOfGraderIsVisible(boolean isVisible) {
        // GONE removes the label from layout as well as hiding it.
        mTvNumberOfGrader.setVisibility(isVisible ? VISIBLE : GONE);
    }
}
