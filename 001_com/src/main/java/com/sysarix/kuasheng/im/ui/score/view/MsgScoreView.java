/*
 * Shows a five-star rating row in one of two layouts, picked once during construction from the
 * isP2pType attribute. A click on a star, or on its container in the non-P2P layout, carries the
 * tag 1 to 5 into setLevel. setLevel stores the level, redraws the stars and captions through
 * showStars, and tells the listener. The four id arrays are index-aligned, so entry i of each
 * belongs to star i + 1.
 */
package com.sysarix.kuasheng.im.ui.score.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.im.R;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.ArrayList;

public class MsgScoreView extends FrameLayout {
    private static final String TAG = MsgScoreView.class.getSimpleName();
    private OnScoreViewListener mOnScoreViewListener;
    /**
     * Caption strings are indexed by level - 1; showStars also reads entry 2 as the idle text.
     */
    private final int[] mLevelTextsId = new int[]{
            R.string.score_1,
            R.string.score_2,
            R.string.score_3,
            R.string.score_4,
            R.string.score_5
    };
    private final int[] mIvStarsId = new int[]{
            R.id.iv_start1,
            R.id.iv_start2,
            R.id.iv_start3,
            R.id.iv_start4,
            R.id.iv_start5
    };
    private final int[] mLlStarsId = new int[]{
            R.id.ll_start1,
            R.id.ll_start2,
            R.id.ll_start3,
            R.id.ll_start4,
            R.id.ll_start5
    };
    private final int[] mTvStarTxtIds = new int[]{
            R.id.tv_level1,
            R.id.tv_level2,
            R.id.tv_level3,
            R.id.tv_level4,
            R.id.tv_level5
    };
    /**
     * mTvLevelText is found only in the P2P layout, and mTvStarTxts is filled only in the non-P2P
     * layout.
     */
    private TextView mTvLevelText;
    private ArrayList<ImageView> mIvStars;
    private ArrayList<TextView> mTvStarTxts;

    //是否是P2P类型，true, isP2pType ，（默认FALSE）
    private boolean mIsP2pType = false;
    private int mLevel = 0;
    private String mTitle;

    public MsgScoreView(Context context) {
        this(context, null);
    }

    public MsgScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init runs in finally so the layout is inflated even if reading the styled attributes throws.
     * In that case mIsP2pType stays false and the non-P2P layout is used.
     */
    public MsgScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScoreView);
            mTitle = typedArray.getString(R.styleable.ScoreView_title);
            mIsP2pType = typedArray.getBoolean(R.styleable.ScoreView_isP2pType, false);
        } catch (Exception e) {
            KyLog.et(TAG, "ScoreView: e = " + e.toString());
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
            init();
        }
    }

    private void init() {
        if (mIsP2pType) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_score_p2p, this);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.view_score_no_p2p, this);
        }

        if (mIsP2pType) {
            mTvLevelText = findViewById(R.id.tv_level_text);
        }

        // The listener ignores views without an Integer tag, then hands every clicked view to
        // ClickTracker whether or not a level was set.
        View.OnClickListener listener = v -> {
            if (null != v && null != v.getTag() && v.getTag() instanceof Integer)
                setLevel(((Integer) (v.getTag())).intValue());
            ClickTracker.trackViewOnClick(v);
        };

        mIvStars = new ArrayList<>();
        mTvStarTxts = new ArrayList<>();
        for (int i = 0; i < mIvStarsId.length; i++) {
            ImageView imageStart = findViewById(mIvStarsId[i]);

            // The non-P2P layout makes the whole star container clickable, while the P2P layout
            // makes only the star image clickable; either way the tag is the star's 1-based level.
            if (!mIsP2pType) {
                ViewGroup llStart = findViewById(mLlStarsId[i]);
                llStart.setOnClickListener(listener);
                llStart.setTag(i + 1);
            } else {
                imageStart.setOnClickListener(listener);
                imageStart.setTag(i + 1);
            }
            mIvStars.add(imageStart);

            if (!mIsP2pType)
                mTvStarTxts.add((TextView) findViewById(mTvStarTxtIds[i]));
        }
    }

    /**
     * Stores and draws any level, but notifies the listener only for levels above 0, so
     * setLevel(0) clears the display without a callback. Clicks pass 1 to 5, and showStars indexes
     * the caption arrays with level - 1.
     */
    public void setLevel(int level) {
        mLevel = level;
        showStars(level);
        if (mOnScoreViewListener != null) {
            if (level > 0)
                mOnScoreViewListener.onLevel(this, mLevel);
        }
    }

    /**
     * Star i is selected when level > i, so level 3 lights indices 0 to 2. In the non-P2P layout a
     * chosen level hides every caption except the middle one, which then shows that level's text
     * in bold at size 14. At level 0 all five captions show, and the middle one returns to its own
     * score_3 text, normal weight, at size 13.
     */
    private void showStars(int level) {
        for (int i = 0; i < mIvStars.size(); i++) {
            mIvStars.get(i).setSelected(level > i);

            if (!mIsP2pType) {
                // INVISIBLE keeps each hidden caption's space, so the row does not shift when a
                // level is picked.
                if (level > 0 && i != 2)
                    mTvStarTxts.get(i).setVisibility(INVISIBLE);
                else
                    mTvStarTxts.get(i).setVisibility(VISIBLE);
            }
        }

        if (!mIsP2pType) {
            TextView tm = mTvStarTxts.get(2);
            if (level <= 0) {
                tm.setText(mLevelTextsId[2]);
                tm.getPaint().setFakeBoldText(false); //设置为非粗体
                tm.setTextSize(13);
            } else {
                tm.setText(mLevelTextsId[level - 1]);
                tm.getPaint().setFakeBoldText(true); //设置为粗体
                tm.setTextSize(14);
            }
        }

        if (mIsP2pType) {
            if (level > 0)
                mTvLevelText.setText(mLevelTextsId[level - 1]);
            else
                mTvLevelText.setText("");
        }
    }

    public int getLevel() {
        return mLevel;
    }

    /**
     * Changes only the flag that showStars reads; the layout and click targets were already fixed
     * by init during construction.
     */
    public void setIsP2pType(boolean isP2pType) {
        mIsP2pType = isP2pType;
    }


    public interface OnScoreViewListener {
        void onLevel(View view, int level);
    }

    public OnScoreViewListener getOnScoreViewListener() {
        return mOnScoreViewListener;
    }

    public void setOnScoreViewListener(OnScoreViewListener onScoreViewListener) {
        mOnScoreViewListener = onScoreViewListener;
    }
}
