/*
 * Carries a safety exam prompt response: the test paper id used to launch the exam, the dialog and
 * tip texts, a forced-answer flag, and two string flags that needShowPopDialog and needShowTopTips
 * read as yes only when equal to "10".
 */
package com.sysarix.kuasheng.biz.popupchain.safetyexam.model;

import android.text.TextUtils;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

public class SafetyExamResInfo extends BaseModel {

    /**
     * Only this exact string counts as yes; null, empty or other codes all read as no.
     */
    private static final String STRING_TRUE = "10";

    private String testPaperID;

    private String isPopScreen;

    private String isTips;

    /**
     * When true, the safety exam dialog hides its cancel button.
     */
    private boolean forceAnswerFlag;

    /**
     * Shown as the safety exam dialog's description text.
     */
    private String popScreenContent;

    /**
     * Tip text, paired with the isTips flag rather than isPopScreen.
     */
    private String tipsContent;

    public String getTestPaperID() {
        return testPaperID;
    }

    public void setTestPaperID(String testPaperID) {
        this.testPaperID = testPaperID;
    }

    public String getIsPopScreen() {
        return isPopScreen;
    }

    public void setIsPopScreen(String isPopScreen) {
        this.isPopScreen = isPopScreen;
    }

    public String getIsTips() {
        return isTips;
    }

    public void setIsTips(String isTips) {
        this.isTips = isTips;
    }

    public boolean isForceAnswerFlag() {
        return forceAnswerFlag;
    }

    public void setForceAnswerFlag(boolean forceAnswerFlag) {
        this.forceAnswerFlag = forceAnswerFlag;
    }

    public String getPopScreenContent() {
        return popScreenContent;
    }

    public void setPopScreenContent(String popScreenContent) {
        this.popScreenContent = popScreenContent;
    }

    public String getTipsContent() {
        return tipsContent;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }

    public boolean needShowPopDialog(){
        return TextUtils.equals(isPopScreen, STRING_TRUE);
    }

    /**
     * Reads isTips, whereas the questionnaire model's method of the same name reads isTop.
     */
    public boolean needShowTopTips(){
        return TextUtils.equals(isTips, STRING_TRUE);
    }

    @Override
    public String toString() {
        return "SafetyExamResInfo{" +
                "testPaperID='" + testPaperID + '\'' +
                ", isPopScreen='" + isPopScreen + '\'' +
                ", isTips='" + isTips + '\'' +
                ", forceAnswerFlag=" + forceAnswerFlag +
                ", popScreenContent='" + popScreenContent + '\'' +
                ", tipsContent='" + tipsContent + '\'' +
                '}';
    }
}
