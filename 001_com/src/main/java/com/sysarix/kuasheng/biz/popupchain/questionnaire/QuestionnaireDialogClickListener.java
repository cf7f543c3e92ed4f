/*
 * Callback pair a questionnaire dialog calls with its info on confirm or cancel.
 */
package com.sysarix.kuasheng.biz.popupchain.questionnaire;

import com.sysarix.kuasheng.biz.popupchain.questionnaire.model.QuestionnaireResInfo;

public interface QuestionnaireDialogClickListener {
    void onConfirm(QuestionnaireResInfo resInfo);
    void onCancel(QuestionnaireResInfo resInfo);
}
