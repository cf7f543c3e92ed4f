/*
 * Shows a fixed sequence of startup popups on a FragmentActivity, one at a time, inside a single
 * background coroutine. Each step wraps a callback-based service or manager call in a suspending
 * function, and the callback's Boolean becomes that step's result. startPopupChain calls the steps
 * in a fixed order and stops at the first step that returns false. The activity is the only state
 * shared between steps and is passed to every call.
 */
package com.sysarix.kuasheng.biz.popupchain

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.sysarix.kuasheng.api.IAccurateService
import com.sysarix.kuasheng.api.ILoginService
import com.sysarix.kuasheng.api.IMedalService
import com.sysarix.kuasheng.api.INewsNoticeService
import com.sysarix.kuasheng.biz.popupchain.birthday.BrithdayManager
import com.sysarix.kuasheng.biz.popupchain.questionnaire.QuestionnaireManager
import com.sysarix.kuasheng.biz.popupchain.safetyexam.SafetyExamManager
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.router.PluginService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object PopupChainManager {
    const val TAG = "PopupChainManager"
    // Each popup runs only after the previous one reported true.
    fun startPopupChain(activity: FragmentActivity) {
        // No dispatcher is given, so the chain starts on Dispatchers.Default, and it is not tied
        // to the activity's lifecycle.
        GlobalScope.launch {
            KyLog.i(TAG, "1.检测精准弹窗", true)
            if (checkAccurateDialog(activity)) {
                KyLog.i(TAG, "2.检测生日、司龄弹窗", true)
                if (showBirthDayAndWorkAgesDialog(activity)) {
                    KyLog.i(TAG, "3.检测登录人脸、设备绑定弹窗", true)
                    if (checkFaceRegisterDialog(activity)) {
                        KyLog.i(TAG, "4.检测勋章弹窗", true)
                        if (checkEmployeeMedalDialog(activity)) {
                            KyLog.i(TAG, "5.检测新闻通知弹窗", true)
                            if (showNewsNoticeListDialog(activity)) {
                                KyLog.i(TAG, "6.检测问卷调查弹窗", true)
                                if (showQuestionnaireDialog(activity)) {
                                    KyLog.i(TAG, "7.检测安全考试弹窗", true)
                                    showSafetyExamDialog(activity)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun checkAccurateDialog(activity: Activity): Boolean {
        // suspendCoroutine suspends until the callback fires. The callback must fire exactly once:
        // resuming twice throws IllegalStateException, and never resuming leaves the chain
        // suspended for good.
        return suspendCoroutine { cont ->
            val service = PluginService.getService(IAccurateService::class.java)
            service.newTiYanNotice("1", activity, false, {
                cont.resume(it)
            })
        }
    }

    private suspend fun showBirthDayAndWorkAgesDialog(activity: Activity): Boolean {
        return suspendCoroutine { cont ->
            BrithdayManager.showBirthDayAndWorkAgesDialog(activity) {
                cont.resume(it)
            }
        }
    }

    private suspend fun checkEmployeeMedalDialog(activity: Activity): Boolean {
        return suspendCoroutine { cont ->
            val medalService = PluginService.getService(IMedalService::class.java)
            // A missing medal service resumes with true, so the chain skips this step instead of
            // ending. The let below then does nothing.
            if (medalService == null) cont.resume(true)
            medalService?.let { service ->
                service.checkEmployeeMedalDialog(activity) {
                    cont.resume(it)
                }
            }
        }
    }

    private suspend fun checkFaceRegisterDialog(activity: FragmentActivity): Boolean {
        // Only this step switches to the main thread before calling its service. When withContext
        // returns, the chain carries on on its previous dispatcher.
        return withContext(Dispatchers.Main) {
            // Unlike the other steps, this wait is cancellable. If the launched coroutine is
            // cancelled while waiting, the step ends with a CancellationException instead of a
            // Boolean.
            suspendCancellableCoroutine<Boolean> { cont ->
                PluginService.getService(ILoginService::class.java)?.let { service ->
                    service.checkFaceRegisterDialog(activity) {
                        cont.resume(it)
                    }
                }
            }
        }
    }

    private suspend fun showNewsNoticeListDialog(activity: FragmentActivity): Boolean {
        return suspendCoroutine { cont ->
            val newsNoticeService = PluginService.getService(INewsNoticeService::class.java)
            // This follows the same null rule as the medal step: without the service, the chain
            // moves on to the questionnaire.
            if (newsNoticeService == null) cont.resume(true)
            newsNoticeService?.let { service ->
                service.requestNewsNoticeList(activity, true) {
                    cont.resume(it)
                }
            }
        }
    }

    private suspend fun showQuestionnaireDialog(activity: FragmentActivity): Boolean {
        return suspendCoroutine { cont ->
            QuestionnaireManager.requestQuestionnaireDialog(activity) {
                cont.resume(it)
            }
        }
    }

    /**
     * As the last step, its Boolean is never read by startPopupChain; it only keeps the same shape
     * as the other steps.
     */
    private suspend fun showSafetyExamDialog(activity: FragmentActivity): Boolean {
        return suspendCoroutine { cont ->
            SafetyExamManager.requestSafetyExamDialog(activity) {
                cont.resume(it)
            }
        }
    }
}
