/*
 * Fetches safety exam info and, when the response calls for it, shows a non-cancelable safety exam
 * dialog; otherwise it advances the popup chain right away through toNextObserver. On success,
 * requestSafetyExamDialog switches to the main thread and hands the data to
 * refreshSafetyExamDialog. A null body, a failure or a thrown exception all advance the chain.
 * isShowSafetyExamDialog is shared across calls: it is set after show and cleared on dismiss.
 */
package com.sysarix.kuasheng.biz.popupchain.safetyexam

import android.app.Activity
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.biz.popupchain.net.ApiRepository
import com.sysarix.kuasheng.biz.popupchain.safetyexam.model.SafetyExamResInfo
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.log.KyLog

object SafetyExamManager {
    const val TAG = "SafetyExamManager"
    var isShowSafetyExamDialog = false

    fun requestSafetyExamDialog(
        activity: Activity,
        toNextObserver: Observer<Boolean>? = null
    ) {
        request(
            { ApiRepository().getSafetyExamInfo() },
            {
                setOnSuccess {
                    launchOnMain {
                        it?.apply {
                            KyLog.dt(TAG, "requestSafetyExamDialog data = $this")
                            try {
                                refreshSafetyExamDialog(activity, this, toNextObserver)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                toNextObserver?.onChanged(true)
                            }
                        } ?: toNextObserver?.onChanged(true)
                    }
                }
                setOnFailed { code, message ->
                    toNextObserver?.onChanged(true)
                }
            }
        )
    }

    /**
     * Exceptions from building or showing the dialog propagate to requestSafetyExamDialog, whose
     * catch advances the chain.
     */
    private fun refreshSafetyExamDialog(
        activity: Activity,
        safetyExamInfo: SafetyExamResInfo,
        toNextObserver: Observer<Boolean>? = null
    ) {
        // A dialog already on screen wins, and the chain moves on without showing a second one.
        if (isShowSafetyExamDialog) {
            toNextObserver?.onChanged(true)
            return
        }
        if (!safetyExamInfo.needShowPopDialog()) {
            toNextObserver?.onChanged(true)
            return
        }
        //弹框
        SafetyExamDialog(activity, safetyExamInfo).apply {
            // After a dialog is shown, the chain advances only here, once the user dismisses it.
            setOnDismissListener {
                isShowSafetyExamDialog = false
                toNextObserver?.onChanged(true)
            }
            setOnSafetyExamDialogClickListener(object : SafetyExamDialogClickListener {
                // The dialog itself opens the exam page on confirm.
                override fun onConfirm(info: SafetyExamResInfo?) {
                }

                override fun onCancel(info: SafetyExamResInfo) {
                }
            })
            setCancelable(false)
            show()
        }.also {
            // Set only after show() returns, so a show that throws leaves the flag false.
            isShowSafetyExamDialog = true
        }
    }
}
