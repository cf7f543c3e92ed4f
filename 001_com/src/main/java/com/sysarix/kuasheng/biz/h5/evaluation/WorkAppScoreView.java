/*
 * Custom FrameLayout showing five selectable star images and a text label for a rating from 1 to
 * 5. init inflates view_score_work_app into this view, tags each star with its rank and sends taps
 * to setLevel. setLevel stores the level, updates the stars and label through showStars, and
 * notifies the optional listener for positive levels.
 */
package com.sysarix.kuasheng.biz.h5.evaluation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysarix.kuasheng.biz.h5.R;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.ArrayList;

/**
 * 评分 View
 *
 */
public class WorkAppScoreView extends FrameLayout {

    private static final String TAG = "WorkAppScoreView";

    private final int[] mLevelTextsId = {R.string.workapp_score_1,R.string.workapp_score_2,R.string.workapp_score_3,R.string.workapp_score_4,R.string.workapp_score_5};

    private TextView mTvLevelText;
    private ArrayList<ImageView> mIvStars;

    private final int[] mIvStarsId = {R.id.iv_start1, R.id.iv_start2, R.id.iv_start3, R.id.iv_start4, R.id.iv_start5};

    private int mLevel = 0;

    public WorkAppScoreView(@NonNull Context context) {
        this(context, null);
    }

    public WorkAppScoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkAppScoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_score_work_app, this);
        mTvLevelText = findViewById(R.id.tv_level_text);

        View.OnClickListener listener = v -> {
            // init sets each star's tag as an Integer from 1 to 5, so a tap on the third star
            // calls setLevel(3).
            if (v != null && v.getTag() != null && v.getTag() instanceof Integer) {
                setLevel((Integer) v.getTag());
            }
            ClickTracker.trackViewOnClick(v);
        };

        mIvStars = new ArrayList<>();
        for (int i = 0; i < mIvStarsId.length; i++) {
            ImageView ivStar = findViewById(mIvStarsId[i]);
            ivStar.setOnClickListener(listener);
            ivStar.setTag(i + 1);
            mIvStars.add(ivStar);
        }
    }

    public void setLevel(int level) {
        this.mLevel = level;
        showStars(level);
        // The listener fires for every positive level, even one equal to the current level, but
        // never for 0, so clearing the rating is silent.
        if (mOnScoreViewListener != null && level > 0) {
            mOnScoreViewListener.onLevel(this, mLevel);
        }
    }

    /**
     * Star i is selected when level > i, so level 3 selects indexes 0, 1 and 2 and shows
     * mLevelTextsId[2]. A level of 0 or less clears every star and the label. level must not
     * exceed 5, the length of mLevelTextsId.
     */
    private void showStars(int level) {
        for (int i = 0; i < mIvStars.size(); i++) {
            mIvStars.get(i).setSelected(level > i);
        }
        if (level > 0) {
            mTvLevelText.setText(mLevelTextsId[level-1]);
        } else {
            mTvLevelText.setText("");
        }
    }

    public int getLevel() {
        return mLevel;
    }

    private OnScoreViewListener mOnScoreViewListener;

    public OnScoreViewListener getOnScoreViewListener() {
        return mOnScoreViewListener;
    }

    public void setOnScoreViewListener(OnScoreViewListener listener) {
        this.mOnScoreViewListener = listener;
    }

    public interface OnScoreViewListener {

        void onLevel(View v, int level);

    }
}
