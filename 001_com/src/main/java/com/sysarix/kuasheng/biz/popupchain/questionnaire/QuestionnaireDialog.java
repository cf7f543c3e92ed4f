/*
 * Shows a questionnaire prompt whose description highlights a fixed phrase, with confirm and
 * cancel buttons; cancel is hidden when the info forces an answer. Confirm launches the
 * questionnaire by ID and reports onConfirm, cancel reports onCancel. The overridden dismiss also
 * reports onCancel on every call, apart from the button handlers' own callbacks.
 */
package com.sysarix.kuasheng.biz.popupchain.questionnaire;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sysarix.kuasheng.biz.popupchain.R;
import com.sysarix.kuasheng.biz.popupchain.questionnaire.model.QuestionnaireResInfo;
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil;
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog;
import com.umeng.analytics.autotrack.ClickTracker;

public class QuestionnaireDialog extends BaseDialog implements View.OnClickListener{
    private QuestionnaireResInfo mResInfo;
    private TextView mTvDesc;
    private TextView mBtnConfirm;
    private TextView mBtnCancel;
    private QuestionnaireDialogClickListener mDialogClickListener;

    public QuestionnaireDialog(Context context, QuestionnaireResInfo questionnaireResInfo) {
        super(context);
        mResInfo = questionnaireResInfo;
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_questionnaire;
    }

    @Override
    protected void initView() {
        mTvDesc = findViewById(R.id.tv_questionnaire_desc);
        mBtnConfirm = findViewById(R.id.btn_questionnaire_confirm);
        mBtnCancel = findViewById(R.id.btn_questionnaire_cancel);
        // mResInfo is read without a null check, so the info must be non-null before the view is
        // built.
        if(mResInfo.isForceAnswerFlag()){
            mBtnCancel.setVisibility(View.GONE);
        }
        // The second argument is the part of the description passed for coloring with the given
        // ARGB value.
        mTvDesc.setText(SpannableStringUtil.convertColorText("该问卷特别重要，如您未全部填写，该问卷会在每次启动跨声时弹窗提示。",
                "特别重要", 0xFF7972FE));
    }

    @Override
    protected void initEvent() {
        mBtnConfirm.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss before calling back, and every click, matched or not, is tracked at
        // the end.
        if(v.getId() == R.id.btn_questionnaire_confirm){
            dismissDialog();
            if(mResInfo != null){
                QuestionnaireUtils.startQuestionnaireByID(mResInfo.getQuestionnaireId());
            }
            if(mDialogClickListener != null){
                mDialogClickListener.onConfirm(mResInfo);
            }
        }else if(v.getId() == R.id.btn_questionnaire_cancel){
            dismissDialog();
            if(mDialogClickListener != null){
                mDialogClickListener.onCancel(mResInfo);
            }
        }
        ClickTracker.trackViewOnClick(v);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if(mDialogClickListener != null){
            mDialogClickListener.onCancel(mResInfo);
        }
    }

    /**
     * Optional: without it the buttons still dismiss and confirm still launches the questionnaire.
     */
    public void setOnMedalDialogClickListener(QuestionnaireDialogClickListener listener){
        this.mDialogClickListener = listener;
    }
}
