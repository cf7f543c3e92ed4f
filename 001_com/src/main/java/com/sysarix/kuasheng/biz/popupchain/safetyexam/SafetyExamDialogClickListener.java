/*
 * Callbacks from the safety exam dialog, each given the resource info the dialog was built with.
 */
package com.sysarix.kuasheng.biz.popupchain.safetyexam;

import com.sysarix.kuasheng.biz.popupchain.safetyexam.model.SafetyExamResInfo;

public interface SafetyExamDialogClickListener {


    void onConfirm(SafetyExamResInfo resInfo);

    void onCancel(SafetyExamResInfo resInfo);
}
