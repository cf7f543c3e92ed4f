/*
 * Decides whether to show a rating dialog for a menu, shows it, and sends the user's scores to the
 * server. checkEvaluative asks the server through popUpCheck; a reply of 1 or 2 opens the dialog
 * with showWorkAppEvaluativeDialog, and only then does upLoadDialogShowRecord record the display,
 * because it sends nothing unless the dialog is already showing. The dialog's listener submits the
 * scores and reports true or false to the caller's observer. At most one dialog is kept in
 * mWorkAppEvaluativeDialog, and all requests share one lazily built repository until destory
 * clears it.
 */
package com.sysarix.kuasheng.biz.h5.evaluation

import android.content.pm.ActivityInfo
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.biz.h5.model.PopUpCheckReqInfo
import com.sysarix.kuasheng.biz.h5.model.SaveCommentPopUpRecordReqInfo
import com.sysarix.kuasheng.biz.h5.model.SubmitCommentReqInfo
import com.sysarix.kuasheng.biz.h5.net.api.WebAppRepository
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.router.PluginService

class EvaluativeController(var activity: FragmentActivity) {

    private val TAG = "EvaluativeController"
    private var repository: WebAppRepository? = null
    private var mWorkAppEvaluativeDialog: WorkAppEvaluativeDialog? = null

    /**
     * Builds the repository on first use and then reuses it; after destory sets it to null, the
     * next access builds a fresh one.
     */
    private val webAppRepository: WebAppRepository
        get() {
            if (repository == null) {
                repository = WebAppRepository()
            }
            return repository!!
        }

    /**
     * The observer gets false right away when no dialog is shown or the check fails; when a dialog
     * opens, its answer waits until the user submits.
     */
    fun checkEvaluative(menuId: Long, observer: Observer<Boolean>?) {
        // Default request timeout, overridable through the global config
        var timeOut: Long = 300
        try {
            val configService = PluginService.getService(IConfigService::class.java)
            // Missing or empty config keeps 300, and text that is not a number also falls back to
            // 300 through toLongOrNull, while "500" gives 500. Any exception while reading the
            // config leaves the default in place.
            val globalConfigFromCache = configService?.getGlobalConfigFromCache("i_appraise_api_outtime")
            if (!TextUtils.isEmpty(globalConfigFromCache)) {
                timeOut = globalConfigFromCache?.toLongOrNull() ?: 300
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KyLog.e(TAG, "checkEvaluative getGlobalConfigFromCache error:$e", true)
        }
        KyLog.i(TAG, "checkEvaluative 超时时间设置timeOut:" + timeOut + ", menuId:" + menuId, true)
        // Both callbacks hand their work to CommonHelper.launchOnMain before touching the dialog
        // or the observer.
        request({ webAppRepository.popUpCheck(PopUpCheckReqInfo(menuId), timeOut) }) {
            onSuccess = { o ->
                KyLog.i(TAG, "checkEvaluative onSuccess o:$o", true)
                CommonHelper.launchOnMain {
                    try {
                        // The result only counts when it is a whole number equal to 1 or 2 (the
                        // JSON reply's number arrives as a Double). Null, other numbers or other
                        // types fall through and report false to the observer.
                        val type = (o as? Number)?.takeIf { it.toDouble() == it.toInt().toDouble() }?.toInt()
                        if (type != null) {
                            KyLog.i(TAG, "checkEvaluative onSuccess type:$o", true)
                            // Type 1 opens the dialog with its cancel option and type 2 without
                            // it; returning here skips the false answer, so the observer is told
                            // later by the submit callbacks.
                            if (type == 1 || type == 2) {
                                KyLog.it(TAG, "checkEvaluative onSuccess runOnUiThread")
                                showWorkAppEvaluativeDialog(type, menuId, observer)
                                // Must run after the dialog is shown, since the record is only
                                // uploaded while the dialog reports isShowing.
                                upLoadDialogShowRecord(menuId, 1)
                                return@launchOnMain
                            }
                        }
                        if (observer != null) {
                            observer.onChanged(false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        KyLog.e(TAG, "checkEvaluative Exception e:$e", true)
                        if (observer != null) {
                            observer.onChanged(false)
                        }
                    }
                }
            }

            onFailed = { errorCode, errorMsg ->
                KyLog.e(
                    TAG,
                    "checkEvaluative onFailure code:$errorCode,msg:$errorMsg",
                    true
                )
                CommonHelper.launchOnMain {
                    if (observer != null) {
                        observer.onChanged(false)
                    }
                }
            }
        }
    }

    internal fun showWorkAppEvaluativeDialog(type: Int, menuId: Long, setter: Observer<Boolean>?) {
        KyLog.i(TAG, "showWorkAppEvaluativeDialog: type:$type", true)
        // Closes and drops any earlier dialog so only one is held at a time.
        dismissEvaluativeDialog()
        mWorkAppEvaluativeDialog = WorkAppEvaluativeDialog(activity)
        // The back key and touches outside do not close the dialog.
        mWorkAppEvaluativeDialog!!.setCancelable(false)
        mWorkAppEvaluativeDialog?.setCanceledOnTouchOutside(false)
        mWorkAppEvaluativeDialog?.showCancel(type == 1)
        // Only the exact SCREEN_ORIENTATION_LANDSCAPE value counts; sensor or reverse landscape
        // settings pass false.
        mWorkAppEvaluativeDialog?.setLandscape(activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        mWorkAppEvaluativeDialog?.setOnWorkAppEvaluativeDialogListener { scoreFunction, scoreUsing, scoreResp ->
            val operationType = if (scoreFunction > 0 && scoreUsing > 0 && scoreResp > 0) 1 else 0
            // For type 2 an incomplete rating shows a warning and keeps the dialog open; for type
            // 1 it is sent as operationType 0.
            if (type != 1 && operationType == 0) {
                ToastUtil.showWarn("请完成所有评价")
                return@setOnWorkAppEvaluativeDialogListener
            }
            val info = SubmitCommentReqInfo()
            info.menuId = menuId
            info.operationType = operationType
            // Scores are sent only with a complete rating; operationType 0 leaves them unset.
            if (operationType == 1) {
                info.scoreFunction = scoreFunction
                info.scoreUsing = scoreUsing
                info.scoreResp = scoreResp
            }
            request({ webAppRepository.submitComment(info) }) {
                // The dialog is closed whatever the outcome; the observer gets true only here and
                // false on failure.
                onSuccess = {
                    if (mWorkAppEvaluativeDialog != null) {
                        mWorkAppEvaluativeDialog?.dismissDialog()
                    }
                    if (setter != null) {
                        setter.onChanged(true)
                    }
                }

                onFailed = { errorCode, errorMsg ->
                    KyLog.e(
                        TAG,
                        "submitComment submitComment code:$errorCode,msg:$errorMsg",
                        true
                    )
                    if (mWorkAppEvaluativeDialog != null) {
                        mWorkAppEvaluativeDialog?.dismissDialog()
                    }
                    if (setter != null) {
                        setter.onChanged(false)
                    }
                }
            }
        }
        mWorkAppEvaluativeDialog?.showDialog()
        KyLog.i(TAG, "showWorkAppEvaluativeDialog: showDialog", true)
    }

    /**
     * The type value is sent as given, and checkEvaluative passes 1. Success does nothing and
     * failure is only logged.
     */
    internal fun upLoadDialogShowRecord(menuId: Long, type: Int) {
        KyLog.i(
            TAG,
            "upLoadDialogShowRecord: isShowing:" + (if (mWorkAppEvaluativeDialog != null) mWorkAppEvaluativeDialog!!.isShowing else "null"),
            true
        )
        if (mWorkAppEvaluativeDialog != null && mWorkAppEvaluativeDialog!!.isShowing) {
            request({ webAppRepository.saveCommentPopUpRecord(SaveCommentPopUpRecordReqInfo(menuId, type)) }) {
                onSuccess = {
                }

                onFailed = { errorCode, errorMsg ->
                    KyLog.e(
                        TAG,
                        "upLoadDialogShowRecord menuId:$menuId, type:$type, code:$errorCode, msg:$errorMsg",
                        true
                    )
                }
            }
        }
    }

    fun dismissEvaluativeDialog() {
        if (mWorkAppEvaluativeDialog != null) {
            if (mWorkAppEvaluativeDialog != null) {
                mWorkAppEvaluativeDialog?.dismissDialog()
            }
            // Clearing the field means a later upLoadDialogShowRecord sends nothing until a new
            // dialog is shown.
            mWorkAppEvaluativeDialog = null
        }
    }

    /**
     * Closes the dialog and drops the repository; a later request would build a new repository
     * through the getter.
     */
    fun destory() {
        dismissEvaluativeDialog()
        repository = null
    }
}
