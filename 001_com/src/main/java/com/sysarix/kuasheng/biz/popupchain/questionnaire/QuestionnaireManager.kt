/*
 * Fetches questionnaire info from the server and, when the response asks for it, shows a
 * non-cancelable questionnaire dialog; in every other outcome it tells the popup chain to move on
 * at once. Control runs from requestQuestionnaireDialog, through the request callbacks and onto
 * the main thread, into refreshQuestionnaireDialog. The shared isShowQuestionnaireDialog flag is
 * set after show and cleared on dismiss. A second request while the dialog is up therefore only
 * advances the chain.
 */
package com.sysarix.kuasheng.biz.popupchain.questionnaire

import android.app.Activity
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.biz.popupchain.net.ApiRepository
import com.sysarix.kuasheng.biz.popupchain.questionnaire.model.QuestionnaireResInfo
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.log.KyLog

object QuestionnaireManager {
    const val TAG = "QuestionnaireManager"
    var isShowQuestionnaireDialog = false

    /**
     * toNextObserver receives true once the chain may move on: on a null body, a failed request, a
     * caught exception, a skipped dialog or a dismiss.
     */
    fun requestQuestionnaireDialog(
            activity: Activity,
            toNextObserver: Observer<Boolean>? = null
    ) {
        request(
                { ApiRepository().getQuestionnaireInfo() },
                {
                    setOnSuccess {
                        // Switched to the main thread because refresh builds and shows a dialog.
                        launchOnMain {
                            it?.apply {
                                KyLog.dt(TAG, "requestQuestionnaireDialog data = $this")
                                try {
                                    refreshQuestionnaireDialog(activity, this, toNextObserver)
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

    private fun refreshQuestionnaireDialog(
            activity: Activity,
            questionnaireInfo: QuestionnaireResInfo,
            toNextObserver: Observer<Boolean>? = null
    ) {
        try {
            if (isShowQuestionnaireDialog) {
                toNextObserver?.onChanged(true)
                return
            }
            if (!questionnaireInfo.needShowPopDialog()) {
                toNextObserver?.onChanged(true)
                return
            }
            //弹框
            QuestionnaireDialog(activity, questionnaireInfo).apply {
                // Once a dialog is shown, this is the only place the flag is cleared and the chain
                // advances.
                setOnDismissListener {
                    isShowQuestionnaireDialog = false
                    toNextObserver?.onChanged(true)
                }
                setOnMedalDialogClickListener(object : QuestionnaireDialogClickListener {
                    // The dialog itself starts the questionnaire on confirm.
                    override fun onConfirm(info: QuestionnaireResInfo?) {
                    }

                    override fun onCancel(info: QuestionnaireResInfo) {
                    }
                })
                setCancelable(false)
                // Showing on a finishing activity is skipped; the chain advances and the flag
                // below stays clear.
                if (activity != null && !activity.isFinishing) {
                    show()
                } else {
                    toNextObserver?.onChanged(true)
                    return
                }
            }.also {
                // Runs only when show() was reached, because the early return above leaves the
                // whole function before also.
                isShowQuestionnaireDialog = true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Rethrown so the catch in requestQuestionnaireDialog still advances the chain.
            throw e
        }
    }
}
