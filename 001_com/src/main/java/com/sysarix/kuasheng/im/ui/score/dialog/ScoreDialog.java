/*
 * Bottom-sheet dialog for rating customer service, either one-to-one or group depending on the
 * evaluation type passed at construction. init builds the views and lets IScoreCallback draw the
 * name and avatar. Picking a score level shows the labels kept for that level in scoreListMap and
 * enables the complete button. Complete reads the first score view's level, gathers the selected
 * labels for that level, passes both to onConfirm and dismisses. show and dismiss do nothing while
 * the activity is null or finishing, and the peek height is measured on the first show.
 */
package com.sysarix.kuasheng.im.ui.score.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.score.binder.ScoreLabelSelBinder;
import com.sysarix.kuasheng.im.ui.score.res.ScoreLabelBean;
import com.sysarix.kuasheng.im.ui.score.view.MsgScoreView;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评分dialog
 */
public class ScoreDialog extends BottomSheetDialog {

    private static final String TAG = ScoreDialog.class.getSimpleName();

    public static final int EVALUATION_P2P = 0; //点对点客服评价
    public static final int EVALUATION_TEAM = 1; //群客服评价
    /**
     * Only compared with EVALUATION_TEAM; any other value gets the one-to-one layout.
     */
    private int mEvaluationType; //客服回话, 1是群客服

    private Activity mActivity;

    private IScoreCallback mIScoreCallback;

    private ImageView mIvClose;

    private TextView mTvComplete;

    private MaskImageView mIvProfile;

    private TextView mTvName;

    // 用于记录label select状态
    Map<Integer, List<ScoreLabelBean>> scoreListMap = new HashMap<>();

    // dialog高度
    int peekHeight = 0;

    // 效率
    private ArrayList<MsgScoreView> mScoreViews = new ArrayList<>();

    /**
     * 评分确认回调
     */
    public interface OnItemClickListener {
        /**
         * 点击确定
         *
         * @param level  服务评分
         * @param labels label集合
         */
        void onConfirm(int level, List<String> labels);
    }

    /**
     * May be null; complete then just dismisses.
     */
    private final OnItemClickListener mOnItemClickListener;

    public interface IScoreCallback {
        void drawName(TextView mTvName);

        void drawProfilePic(MaskImageView mIvProfile);
    }

    /**
     * Defaults to no header callback and a one-to-one evaluation.
     */
    public ScoreDialog(Activity activity, OnItemClickListener itemClickListener) {
        this(activity, itemClickListener, null);
    }

    public ScoreDialog(
            Activity activity,
            OnItemClickListener itemClickListener,
            IScoreCallback iScoreCallback
    ) {
        this(activity, itemClickListener, iScoreCallback, EVALUATION_P2P);
    }

    public ScoreDialog(
            Activity activity,
            OnItemClickListener itemClickListener,
            IScoreCallback iScoreCallback,
            int evaluationType
    ) {
        super(activity);

        mActivity = activity;
        mOnItemClickListener = itemClickListener;
        mIScoreCallback = iScoreCallback;
        mEvaluationType = evaluationType;

        init();
    }

    private void init() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        View view = LayoutInflater.from(mActivity).inflate(R.layout.bottom_sheet_dialog_score, null);
        setContentView(view);

        // Clears the sheet container's background so the layout's own background shows. A missing
        // or non-ViewGroup parent throws, and the error is only printed.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mIvClose = this.findViewById(R.id.iv_close);
        mTvComplete = this.findViewById(R.id.tv_complete);

        mIvProfile = this.findViewById(R.id.iv_profile);
        mTvName = this.findViewById(R.id.tv_name);

        // The callback is optional; without it, the name and avatar keep the layout's defaults.
        if (null != mIScoreCallback) {
            mIScoreCallback.drawName(mTvName);
            mIScoreCallback.drawProfilePic(mIvProfile);
        }

        // 标签
        RecyclerView rvLabels = findViewById(R.id.rv_dialog_score_label);
        KyeMultiTypeAdapter multiTypeAdapter = new KyeMultiTypeAdapter();
        rvLabels.setLayoutManager(new FlexboxLayoutManager(getContext()));
        // Toggles the tapped label's selection in place on the bean, so the choice stays on the
        // bean even after another level is picked. The callback's type needs a return value, so
        // null is returned.
        multiTypeAdapter.register(ScoreLabelBean.class, new ScoreLabelSelBinder((position, item) -> {
            item.setSel(!item.isSel());
            multiTypeAdapter.notifyDataSetChanged();
            return null;
        }));
        rvLabels.setAdapter(multiTypeAdapter);

        // 群客服评价控件
        View llTeamEvaluation = this.findViewById(R.id.ll_team_evaluation);
        // 单聊客服评价控件
        View efficiencyViewP2p = this.findViewById(R.id.scoreView_efficiency_p2p);

        // 显示单或群评价view
        if (mEvaluationType == EVALUATION_TEAM) {
            // Either branch adds exactly one score view, so complete always reads index 0.
            mScoreViews.add((MsgScoreView) this.findViewById(R.id.scoreView_efficiency_team));
            if (null != llTeamEvaluation) {
                llTeamEvaluation.setVisibility(View.VISIBLE);
            }
            if (null != efficiencyViewP2p) {
                efficiencyViewP2p.setVisibility(View.GONE);
            }
        } else {
            mScoreViews.add((MsgScoreView) this.findViewById(R.id.scoreView_efficiency_p2p));
            if (null != llTeamEvaluation) {
                llTeamEvaluation.setVisibility(View.GONE);
            }
            if (null != efficiencyViewP2p) {
                efficiencyViewP2p.setVisibility(View.VISIBLE);
            }
        }

        // 服务评价打分回调
        MsgScoreView.OnScoreViewListener scoreViewListener = (scoreView, level) -> {
            // A level with no stored labels gets an empty list, which clears the label area.
            List<ScoreLabelBean> listLabels = scoreListMap.get(level);

            if (null == listLabels) {
                listLabels = new ArrayList<>();
            }

            // 评分后，完成按钮点击置为true
            mTvComplete.setEnabled(true);
            multiTypeAdapter.setItems(listLabels);
            multiTypeAdapter.notifyDataSetChanged();
        };

        for (int i = 0; i < mScoreViews.size(); i++) {
            mScoreViews.get(i).setOnScoreViewListener(scoreViewListener);//服务评分
        }

        mTvComplete.setOnClickListener(v -> {
            // A fast repeated tap is tracked but otherwise ignored, and the dialog stays open.
            if (ViewClickUtil.isFastDoubleClick(v)) {
                ClickTracker.trackViewOnClick(v);
                return;
            }

            if (null != mScoreViews) {
                int[] listScores;
                int scoreCounts = mScoreViews.size();

                listScores = new int[scoreCounts];

                for (int i = 0; i < mScoreViews.size(); i++) {
                    listScores[i] = mScoreViews.get(i).getLevel();
                }
                // scoreCounts >= 1 guards the index-0 reads. Only labels stored for the chosen
                // level and currently selected are reported.
                if (null != mOnItemClickListener && scoreCounts >= 1) {
                    List<ScoreLabelBean> listLabels = scoreListMap.get(listScores[0]);
                    List<String> labelList = new ArrayList<>();

                    if (null != listLabels) {
                        for (ScoreLabelBean labelBean : listLabels) {
                            if (labelBean.isSel()) {
                                labelList.add(labelBean.getLabel());
                            }
                        }
                    }
                    mOnItemClickListener.onConfirm(listScores[0], labelList);
                }
            }

            // Dismisses whether or not a listener received the result.
            dismiss();

            ClickTracker.trackViewOnClick(v);
        });

        mIvClose.setOnClickListener(v -> {
            dismiss();

            ClickTracker.trackViewOnClick(v);
        });
    }

    /**
     * 获取选中的label
     */
    private List<String> getSelLabel(List<Object> list) {

        List<String> listLabel = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ScoreLabelBean) {
                if (((ScoreLabelBean) list.get(i)).isSel()) {
                    listLabel.add(((ScoreLabelBean) list.get(i)).getLabel());
                }
            }
        }

        return listLabel;
    }

    @Override
    public void show() {
        try {

            // Nothing is shown once the activity is finishing or released. Otherwise any current
            // showing is closed first and the dialog is shown again.
            if (isActive()) {
                dismiss();

                super.show();

                //动态获取dialog的高度，根据高度设置peekheight状态
                if (peekHeight == 0) {

                    View view = findViewById(R.id.ff_dialog_score_container);

                    view.measure(0, 0);
                    peekHeight = view.getMeasuredHeight();

                    FrameLayout bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setPeekHeight(peekHeight);
                }


            }
        } catch (Exception e) {
            KyLog.et(TAG, "show: e = " + e.toString());
        }
    }

    @Override
    public void dismiss() {
        try {
            // After release clears mActivity, dismiss does nothing.
            if (isActive()) {
                super.dismiss();
            }
        } catch (Exception e) {
            KyLog.et(TAG, "dismiss: e = " + e.toString());
        }
    }

    private boolean isActive() {
        return mActivity != null && !mActivity.isFinishing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The sheet cannot be hidden by swiping, so it closes only by touching outside, back, the
        // close icon or complete.
        Window dialogWindow = getWindow();

        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            // 默认高度时，BottomSheetBehavior的State 默认为STATE_COLLAPSED
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet));
            // 设置 手动滑动是否可以隐藏
            bottomSheetBehavior.setHideable(false);
        }
    }

    /**
     * 设置评分类型
     *
     * @param type EVALUATION_P2P 单聊 EVALUATION_TEAM 群聊
     */
    public void setEvaluationType(int type) {
        // init has already chosen the score view and visibility, so a later change only updates
        // the field.
        mEvaluationType = type;
    }

    /**
     * Drops the activity and callback, so later show and dismiss calls do nothing. Clearing
     * mScoreViews also means complete no longer calls onConfirm.
     */
    public void release() {
        mActivity = null;
        mIScoreCallback = null;

        if (null != mScoreViews) {
            mScoreViews.clear();
        }
    }
}
