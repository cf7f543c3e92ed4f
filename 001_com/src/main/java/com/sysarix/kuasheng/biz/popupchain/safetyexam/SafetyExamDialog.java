/*
 * Shows a safety exam prompt built from a SafetyExamResInfo: initView fills the description from
 * popScreenContent and hides the cancel button when answering is forced, and initEvent sends both
 * buttons to onClick. Confirm launches the exam by test paper id through SafetyExamUtils, then
 * calls the listener's onConfirm, while cancel calls onCancel. A listener must be set with
 * setOnSafetyExamDialogClickListener to receive these callbacks.
 */
package com.sysarix.kuasheng.biz.popupchain.safetyexam;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sysarix.kuasheng.biz.popupchain.R;
import com.sysarix.kuasheng.biz.popupchain.safetyexam.model.SafetyExamResInfo;
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog;
import com.umeng.analytics.autotrack.ClickTracker;

public class SafetyExamDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Supplied at construction; initView reads it without a null check, so it must be non-null
     * before the view is built.
     */
    private SafetyExamResInfo mResInfo;

    private TextView mTvDesc;
    private TextView mBtnConfirm;
    private TextView mBtnCancel;

    private SafetyExamDialogClickListener mDialogClickListener;

    public SafetyExamDialog(Context context,SafetyExamResInfo resInfo) {
        super(context);
        this.mResInfo = resInfo;
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_safety_exam;
    }

    @Override
    protected void initView() {
        mTvDesc = findViewById(R.id.tv_safety_exam_desc);
        mBtnConfirm = findViewById(R.id.btn_safety_exam_confirm);
        mBtnCancel = findViewById(R.id.btn_safety_exam_cancel);


        // With forced answering, confirm is the only button the dialog offers.
        if (mResInfo.isForceAnswerFlag()){
            mBtnCancel.setVisibility(View.GONE);
        }
        mTvDesc.setText(mResInfo.getPopScreenContent());
    }

    @Override
    protected void initEvent() {
        mBtnConfirm.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_safety_exam_confirm) {
            dismissDialog();
            if (mResInfo != null){
                SafetyExamUtils.startSafetyExamByID(mResInfo.getTestPaperID());
            }
            if (mDialogClickListener != null) {
                mDialogClickListener.onConfirm(mResInfo);
            }
        } else if (id == R.id.btn_safety_exam_cancel) {
            dismissDialog();
            if (mDialogClickListener != null) {
                mDialogClickListener.onCancel(mResInfo);
            }
        }
        // Runs after either branch, so every click routed here is reported to the click tracker.
        ClickTracker.trackViewOnClick(v);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Each dismissal that reaches this override ends with onCancel when a listener is set.
        if (mDialogClickListener != null) {
            mDialogClickListener.onCancel(mResInfo);
        }
    }

    public void setOnSafetyExamDialogClickListener(SafetyExamDialogClickListener listener){
        this.mDialogClickListener = listener;
    }
}
