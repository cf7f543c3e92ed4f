/*
 * Dialog that gathers three star ratings, for function, usage and response, through
 * WorkAppScoreView widgets and reports them to one listener. Two flags shape it: isLandscape picks
 * the layout in initLayout, and showCancel sets the cancel button's visibility in initView.
 * initEvent gives both buttons one shared click handler. Confirm passes the current levels and
 * cancel passes zeros.
 */
package com.sysarix.kuasheng.biz.h5.evaluation;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sysarix.kuasheng.biz.h5.R;
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog;
import com.umeng.analytics.autotrack.ClickTracker;

/**
 * 评价对话框
 *
 */
public class WorkAppEvaluativeDialog extends BaseDialog {

    private TextView mTvCancel;
    private TextView mTvComfirm;
    public WorkAppScoreView mScoreViewFunction;
    public WorkAppScoreView mScoreViewUsing;
    public WorkAppScoreView mScoreViewResp;
    /**
     * Each flag is read only in initView or initLayout, so a change counts only if made before
     * that method runs. Setting it later does not change views already built.
     */
    private boolean showCancel = false;
    private boolean isLandscape = false;

    public WorkAppEvaluativeDialog(final Activity activity) {
        super(activity);
    }

    @Override
    public int initLayout() {
        return isLandscape ? R.layout.dialog_evaluative_workapp_landscape : R.layout.dialog_evaluative_workapp;
    }

    @Override
    public void initView() {
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvComfirm = (TextView) findViewById(R.id.tv_confirm);
        mScoreViewUsing = (WorkAppScoreView) findViewById(R.id.scoreview_using);
        mScoreViewFunction = (WorkAppScoreView) findViewById(R.id.scoreview_function);
        mScoreViewResp = (WorkAppScoreView) findViewById(R.id.scoreview_resp);

        mTvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    /**
     * 是否显示取消按钮
     *
     * @param showCancel
     */
    public void showCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    @Override
    public void initEvent() {
        // The handler tells the buttons apart by view id. Confirm sends each score view's current
        // level, which stays 0 for a view nobody tapped, so zeros can come from either button.
        // With no listener set, the click is only tracked.
        View.OnClickListener listener = v -> {
            if (v.getId() == R.id.tv_confirm) {
                if (mOnWorkAppEvaluativeDialogListener != null) {
                    mOnWorkAppEvaluativeDialogListener.onConfirm(mScoreViewFunction.getLevel(),
                            mScoreViewUsing.getLevel(), mScoreViewResp.getLevel());
                }
            } else if (v.getId() == R.id.tv_cancel) {
                if (mOnWorkAppEvaluativeDialogListener != null) {
                    mOnWorkAppEvaluativeDialogListener.onConfirm(0, 0, 0);
                }
            }
            ClickTracker.trackViewOnClick(v);
        };
        mTvComfirm.setOnClickListener(listener);
        mTvCancel.setOnClickListener(listener);
    }

    private OnWorkAppEvaluativeDialogListener mOnWorkAppEvaluativeDialogListener;

    public WorkAppEvaluativeDialog setOnWorkAppEvaluativeDialogListener(OnWorkAppEvaluativeDialogListener listener) {
        mOnWorkAppEvaluativeDialogListener = listener;
        return this;
    }

    public OnWorkAppEvaluativeDialogListener getOnWorkAppEvaluativeDialogListener() {
        return mOnWorkAppEvaluativeDialogListener;
    }

    public interface OnWorkAppEvaluativeDialogListener {

        void onConfirm(final int scoreFunction,final int scoreUsing, final int scoreResp);
    }


}
