/*
 * Holds a questionnaire prompt response with string flags that mean yes only when equal to "10",
 * tested by needShowPopDialog, needShowTopTips and isSubmitTypePublish. It also carries a boolean
 * force flag, tip text, a type and an optional count of orders not yet evaluated. The count starts
 * at Integer.MIN_VALUE as an unset marker, so callers check isNoEvaluationNumberNull before
 * trusting getNoEvaluationNumber.
 */
package com.sysarix.kuasheng.biz.popupchain.questionnaire.model;

import android.text.TextUtils;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

public class QuestionnaireResInfo extends BaseModel {

    /**
     * The only string treated as yes by the three flag checks; null, empty or any other code such
     * as "1" reads as no.
     */
    private static final String STRING_TRUE = "10";

    /**
     * Marks an absent count, which means a real count equal to Integer.MIN_VALUE cannot be told
     * apart from unset.
     */
    private static final int EVALUATION_NUMBER_NULL = Integer.MIN_VALUE;

    /**
     * 问卷id
     */
    private String questionnaireId;

    /**
     * 是否需要弹框 10：是
     */
    private String isPopScreen;

    /**
     * 是否需要顶部提示  10：是
     */
    private String isTop;

    /**
     * 是否强制答题 true：是 false：否
     */
    private boolean forceAnswerFlag;

    /**
     * 顶部提示文案
     */
    private String tipsContext;

    /**
     * 问卷对应的类型
     */
    private String type;

    /**
     * 未评价订单数 ，非必须，默认值为 Integer.MIN_VALUE
     */
    private int noEvaluationNumber = EVALUATION_NUMBER_NULL;

    /**
     * 提交方式 10：发布
     */
    private String submitType;

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public String getIsPopScreen() {
        return isPopScreen;
    }

    public void setIsPopScreen(String isPopScreen) {
        this.isPopScreen = isPopScreen;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public boolean isForceAnswerFlag() {
        return forceAnswerFlag;
    }

    public void setForceAnswerFlag(boolean forceAnswerFlag) {
        this.forceAnswerFlag = forceAnswerFlag;
    }

    public String getTipsContext() {
        return tipsContext;
    }

    public void setTipsContext(String tipsContext) {
        this.tipsContext = tipsContext;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNoEvaluationNumber() {
        return noEvaluationNumber;
    }

    /**
     * True only while the field still holds the marker, either from its initializer or after
     * setNoEvaluationNumber(Integer.MIN_VALUE); a count of 0 is reported as present.
     */
    public boolean isNoEvaluationNumberNull() {
        return noEvaluationNumber == EVALUATION_NUMBER_NULL;
    }

    public void setNoEvaluationNumber(int noEvaluationNumber) {
        this.noEvaluationNumber = noEvaluationNumber;
    }

    public String getSubmitType() {
        return submitType;
    }

    public void setSubmitType(String submitType) {
        this.submitType = submitType;
    }

    /**
     * TextUtils.equals treats null against "10" as unequal, so an unset isPopScreen yields false
     * rather than throwing.
     */
    public boolean needShowPopDialog(){
        return TextUtils.equals(isPopScreen, STRING_TRUE);
    }

    public boolean needShowTopTips(){
        return TextUtils.equals(isTop, STRING_TRUE);
    }

    /**
     * Uses the same "10" marker as the display flags; submitType "10" gives true, while "20" or
     * null gives false.
     */
    public boolean isSubmitTypePublish() {
        return TextUtils.equals(submitType, STRING_TRUE);
    }

    @Override
    public String toString() {
        return "QuestionnaireResInfo{" +
                "questionnaireId='" + questionnaireId + '\'' +
                ", isPopScreen='" + isPopScreen + '\'' +
                ", isTop='" + isTop + '\'' +
                ", forceAnswerFlag=" + forceAnswerFlag +
                ", tipsContext='" + tipsContext + '\'' +
                ", type='" + type + '\'' +
                ", noEvaluationNumber=" + noEvaluationNumber +
                ", submitType='" + submitType + '\'' +
                '}';
    }
}
