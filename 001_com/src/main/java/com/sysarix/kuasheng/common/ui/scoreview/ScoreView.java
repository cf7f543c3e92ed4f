/*
 * Custom FrameLayout that shows a rating as five star images, a one-decimal score text with a 分
 * suffix, and a second label for the grader count. The constructor reads the ScoreView styleable
 * attributes into final fields, inflates layout_score_view into itself, sizes the stars, styles
 * both texts and then calls setScore(5). setScore checks as many stars as the score's whole part,
 * capped at five, and only touches the stars when the fromWhichPage attribute is 0 or 1. The
 * isThisMonth attribute makes both setScore and setNumberOfGrader write "(本月)" into the count
 * label instead of a number.
 */
package com.sysarix.kuasheng.common.ui.scoreview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.ui.R;

/**
 * @description: 评分控件
 */
public class ScoreView extends FrameLayout {

    /**
     * 来自哪个页面：默认 0，只有 0 和 1 会显示星级
     */
    private final int mFromWhichPage;

    /**
     * Checked and unchecked star drawables; TypedArray.getDrawable returns null when the attribute
     * is absent, and setScore then hands that null to setImageDrawable, leaving the star empty.
     */
    private final Drawable mStarCheckSrc;
    private final Drawable mStarUncheckSrc;
    /**
     * Star size in pixels, applied once in the constructor; an unset attribute gives 0.
     */
    private final float mStarWidth;
    private final float mStarHeight;

    /**
     * Pixel text size and color for the score text; the size defaults to 0 and the color to black
     * when unset.
     */
    private final float mScoreFontSize;
    private final int mScoreFontColor;

    /**
     * Pixel text size and color for the count label, with the same defaults as the score text.
     */
    private final float mNumberFontSize;
    private final int mNumberFontColor;

    /** 是否是本月 */
    private final boolean mIsThisMonth;

    /** 五颗星 */
    private ImageView mIvStarOne, mIvStarTwo, mIvStarThree, mIvStarFour, mIvStarFive;

    private TextView mTvScore;
    private TextView mTvNumberOfGrader;

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read once into final fields, so a different style needs a new view;
        // recycle must stay after the last read.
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

        // Inflating with this as root attaches the layout's children here, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_score_view, this);
        mIvStarOne = findViewById(R.id.iv_star1);
        mIvStarTwo = findViewById(R.id.iv_star2);
        mIvStarThree = findViewById(R.id.iv_star3);
        mIvStarFour = findViewById(R.id.iv_star4);
        mIvStarFive = findViewById(R.id.iv_star5);

        // setViewWidthAndHeight casts the params, so each star's parent in the layout must be a
        // LinearLayout.
        setViewWidthAndHeight(mIvStarOne, mStarWidth, mStarHeight);
        setViewWidthAndHeight(mIvStarTwo, mStarWidth, mStarHeight);
        setViewWidthAndHeight(mIvStarThree, mStarWidth, mStarHeight);
        setViewWidthAndHeight(mIvStarFour, mStarWidth, mStarHeight);
        setViewWidthAndHeight(mIvStarFive, mStarWidth, mStarHeight);

        mTvScore = findViewById(R.id.tv_score);
        mTvScore.setTextColor(mScoreFontColor);
        // The size goes straight onto the Paint in pixels, matching the pixel value getDimension
        // returned.
        mTvScore.getPaint().setTextSize(mScoreFontSize);

        mTvNumberOfGrader = findViewById(R.id.tv_number_of_grader);
        mTvNumberOfGrader.setTextColor(mNumberFontColor);
        mTvNumberOfGrader.getPaint().setTextSize(mNumberFontSize);

        // Starts as five checked stars and "5.0分"; if fromWhichPage is not 0 or 1 the text instead
        // reads "0.0分" and the stars keep the layout's images.
        setScore(5);
    }

    /**
     * Reuses the view's existing params and truncates the float size, e.g. 20.7 px becomes 20,
     * then reapplies the params so the size takes effect.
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
        // Any other page value skips the star branches entirely: the stars keep their drawables
        // and the text reads 0.0分.
        if (mFromWhichPage == 0 || mFromWhichPage == 1) {
            // A score from 0 up to below 1 unchecks all stars, but the text still shows the value,
            // e.g. 0.6 gives "0.6分".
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
                // Scores of 5 or more are clamped so the text never exceeds 5.0分, e.g. 7.2 shows
                // "5.0分".
                score = 5.0f;

                mIvStarOne.setImageDrawable(mStarCheckSrc);
                mIvStarTwo.setImageDrawable(mStarCheckSrc);
                mIvStarThree.setImageDrawable(mStarCheckSrc);
                mIvStarFour.setImageDrawable(mStarCheckSrc);
                mIvStarFive.setImageDrawable(mStarCheckSrc);
            } else {
                // Negative scores and NaN fail every comparison above and land here; the stars
                // stay as they were and the text shows 0.0分.
                score = 0.0f;
            }
        } else {
            score = 0.0f;
        }

        // Rounds to one decimal in the default locale, e.g. 3.46 becomes "3.5分", and the locale
        // decides the decimal separator.
        String result = String.format("%.1f分", score);
        mTvScore.setText(result);

        // With isThisMonth set, every score update also rewrites the count label; sp2px converts
        // 9sp to pixels and COMPLEX_UNIT_PX stops the value being scaled a second time.
        if (mIsThisMonth) {
            mTvNumberOfGrader.setText("(本月)");
            mTvNumberOfGrader.setTextSize(TypedValue.COMPLEX_UNIT_PX, KyDisplayUtil.sp2px(9));
        }
    }

    /**
     * 设置评分人数
     *
     * @param number 评分人数
     */
    public void setNumberOfGrader(long number) {
        // Zero or negative counts change nothing; when mIsThisMonth is false the count is shown.
        if (number <= 0) return;

        // Writes the same text and size as setScore does, so the order of the two calls does not
        // change the label.
        if (mIsThisMonth) {
            mTvNumberOfGrader.setText("(本月)");
            mTvNumberOfGrader.setTextSize(TypedValue.COMPLEX_UNIT_PX, KyDisplayUtil.sp2px(9));

            // If the score text holds a "/", only the part before the first one is kept, e.g.
            // "4.5分/5" becomes "4.5分".
            String scoreStr = mTvScore.getText().toString();
            if (scoreStr.contains("/")) {
                scoreStr = scoreStr.split("/")[0];
                mTvScore.setText(scoreStr);
            }
        } else {
            // The count is shown as plain digits with no grouping or unit, e.g. 1234 shows "1234".
            mTvNumberOfGrader.setText(String.valueOf(number));
        }
    }

    /**
     * tvNumberOfGrader 是否可见
     *
     * @param isVisible 是否可见
     */
    public void setTvNumberOfGraderIsVisible(boolean isVisible) {
        // GONE also releases the label's layout space, unlike INVISIBLE.
        mTvNumberOfGrader.setVisibility(isVisible ? VISIBLE : GONE);
    }
}
