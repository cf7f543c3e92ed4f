/*
 * Decides whether to show a work-anniversary dialog and a birthday dialog once per day, then tells
 * a popup-chain observer that this step is finished. A stored record in
 * KvChainUtils.employeeBirthdayRequestTime holds the write time in milliseconds plus two digits.
 * The first digit is the due code (1 anniversary, 2 birthday, 3 both) and the second is the same
 * kind of code for dialogs already handled. showBirthDayAndWorkAgesDialog reads the record, skips
 * the network call when today's dialogs are all handled, and otherwise fetches employee data and
 * opens one dialog. Each dialog rewrites the record from its callbacks and signals the observer
 * when dismissed.
 */
package com.sysarix.kuasheng.biz.popupchain.birthday

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.popupchain.birthday.dialog.CelebrateEntryTimeDialog
import com.sysarix.kuasheng.biz.popupchain.birthday.dialog.NewBirthdayDialog
import com.sysarix.kuasheng.biz.popupchain.birthday.model.EmployeeAgesResInfo
import com.sysarix.kuasheng.biz.popupchain.net.ApiRepository
import com.sysarix.kuasheng.biz.popupchain.utils.KvChainUtils
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.BitmapUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.router.PluginService

object BrithdayManager {
    const val TAG = "BrithdayManager"

    //是否生日弹窗正在显示
    private var isShowNewBirthdayDialog = false

    //是否司龄弹窗正在显示
    private var isShowCelebrateDialog = false

    /**
     * 显示司龄、生日弹窗
     */
    fun showBirthDayAndWorkAgesDialog(
        activity: Activity,
        toNextObserver: Observer<Boolean>? = null
    ) {
        // -1 means no record was decoded; these stay -1 unless the stored value has exactly 15
        // digits.
        var typeTemp = -1
        var countTemp = -1
        var timeTemp = -1L
        val employeeBirthdayRequestTime: String = KvChainUtils.employeeBirthdayRequestTime
        // An empty record becomes 0, which never meets the skip condition below.
        val lastCountTime:Long = if (!TextUtils.isEmpty(employeeBirthdayRequestTime)) {
                employeeBirthdayRequestTime.toLong()
            } else {
                0L
            }
        // A record is a 13-digit millisecond time plus two one-digit codes, so 15 digits. Example:
        // "170000000000031" gives type 1, count 3, time 1700000000000.
        if (lastCountTime.toString().length == 15 ) {
            typeTemp = (lastCountTime % 10).toInt()
            countTemp  = ((lastCountTime / 10) % 10).toInt()
            // Dropping the last two digits leaves the millisecond time of the write.
            timeTemp = (lastCountTime - (lastCountTime % 100))/100
            KyLog.d("Birthday","type:${typeTemp} count:${countTemp} time:${timeTemp}",true)
        }
        //显示弹窗的次数等于要显示的弹窗次数，并且在同一天
        if (lastCountTime != 0L && typeTemp == countTemp && timeTemp != -1L && TimeUtil.isSameDay(timeTemp,System.currentTimeMillis())) {
            toNextObserver?.onChanged(true)
        } else {
            //只对今天的弹窗统计
            var tempType = 0
            // A record from an earlier day is ignored, so tempType restarts at 0 and both dialogs
            // may show again.
            if (timeTemp != -1L && TimeUtil.isSameDay(timeTemp,System.currentTimeMillis())) {
                tempType = typeTemp
            }
            request(requestBlock = {
                ApiRepository().getEmployeeAges()
            }) {
                setOnSuccess {data->
                    try {
                        CommonHelper.launchOnMain {
                            // Birthday adds 2 and anniversary adds 1, so 3 means both are due.
                            // This sum becomes realCount, the due code written into the record.
                            var typeSum = 0
                            if (data != null) {
                                //生日
                                if (EmployeeAgesResInfo.isBirthdayToday(data.isBirthday)) {
                                    typeSum += 2
                                }
                                //司龄
                                if (EmployeeAgesResInfo.isInductionDateToday(data.isInductionDate)) {
                                    typeSum += 1
                                }
                            }
                            if (data != null && typeSum > 0) {
                                val realCount = typeSum
                                // tempType is the code already handled today. 1 means the
                                // anniversary was handled, so the birthday dialog follows; 2 means
                                // the birthday was handled, so the anniversary dialog follows.
                                when (tempType) {
                                    1 -> {
                                        showNewBirthdayDialog(activity, getEmployeeNameOnly(), getImUserId(), tempType, realCount, toNextObserver)
                                    }
                                    2 -> {
                                        showCelebrateDialog(activity, getEmployeeNameOnly(), data, tempType, realCount, toNextObserver)
                                    }
                                    // Only one dialog opens per call. When both are due, the
                                    // anniversary dialog stores handled code 1, so a later call on
                                    // the same day takes branch 1 and opens the birthday dialog.
                                    0 -> {//0则先显示司龄弹窗
                                        if (EmployeeAgesResInfo.isInductionDateToday(data.isInductionDate)) {
                                            showCelebrateDialog(activity, getEmployeeNameOnly(), data, tempType, realCount, toNextObserver)
                                        } else {
                                            if (EmployeeAgesResInfo.isBirthdayToday(data.isBirthday)) {
                                                showNewBirthdayDialog(activity, getEmployeeNameOnly(), getImUserId(), tempType, realCount, toNextObserver)
                                            } else {
                                                toNextObserver?.onChanged(true)
                                            }
                                        }
                                    }
                                    else -> {
                                        // Any other handled code, such as 3 recorded against a
                                        // different due code, ends this step without a dialog.
                                        toNextObserver?.onChanged(true)
                                    }
                                }
                            } else {
                                // With no data or nothing due today, the chain moves on.
                                toNextObserver?.onChanged(true)
                            }
                        }
                    } catch (e: Exception) {
                        // If this block throws, the chain still continues, so later popups are not
                        // held up.
                        toNextObserver?.onChanged(true)
                        e.printStackTrace()
                    }
                }
                // A failed request also lets the chain continue.
                setOnFailed { errorType, message ->
                    toNextObserver?.onChanged(true)
                }
            }
        }
    }

    /**
     * 展示生日弹窗
     */
    private fun showNewBirthdayDialog(
        mActivity: Activity?,
        employeeName: String,
        imUserId: Long?,
        tempType:Int,
        realCount:Int,
        toNextObserver: Observer<Boolean>? = null
    ) {
        CommonHelper.launchOnMain {
            // The birthday dialog needs a live activity and an IM user id; if either is missing,
            // the chain continues at once.
            if (null != mActivity && !mActivity.isFinishing && imUserId != null) {
                // A second request while the dialog is showing passes control on instead of
                // opening another dialog.
                if (isShowNewBirthdayDialog) {
                    KyLog.e(TAG,"生日弹窗正在展示",true)
                    toNextObserver?.onChanged(true)
                    return@launchOnMain
                }
                var dialog: NewBirthdayDialog? = null
                // currentType starts at the handled code, and the birthday adds 2. Example:
                // tempType 1 with realCount 3 gives 3, stored as a record ending "33", so later
                // calls today skip.
                var currentType = tempType
                dialog = NewBirthdayDialog(mActivity, employeeName, imUserId, object : NewBirthdayDialog.DialogCallback {
                    override fun onSave(bitmap: Bitmap) {
                        currentType += 2
                        // The record is written only when the new code does not exceed the due
                        // code.
                        if (currentType <= realCount) {
                            KvChainUtils.employeeBirthdayRequestTime = "${System.currentTimeMillis()}$realCount${currentType}"
                        }
                        // Saving the image is handed to KyExecutor rather than done inside this
                        // callback.
                        KyExecutor.execute(0) {
                            BitmapUtils.saveImageToPhotos (AppGlobals.get(), bitmap, true, listener = null)
                        }
                        dialog?.dismissDialog()
                    }

                    // Closing is counted as handled in the same way as saving, so either action
                    // keeps the dialog from returning today.
                    override fun onClose() {
                        currentType += 2
                        if (currentType <= realCount) {
                            KvChainUtils.employeeBirthdayRequestTime = "${System.currentTimeMillis()}$realCount${currentType}"
                        }
                    }
                })
                dialog?.setCancelable(false)
                // Dismissal is the one place where the flag is cleared, the reference dropped and
                // the observer told to continue.
                dialog?.setOnDismissListener {
                    isShowNewBirthdayDialog = false
                    dialog = null
                    toNextObserver?.onChanged(true)
                }
                dialog?.showDialog()
                // The flag is set only after showDialog returns.
                isShowNewBirthdayDialog = true
            } else {
                toNextObserver?.onChanged(true)
            }
        }
    }

    /**
     * 展示司龄弹窗
     */
    private fun showCelebrateDialog(
        mActivity: Activity?,
        employeeName: String,
        data : EmployeeAgesResInfo,
        tempType:Int,
        realCount:Int,
        toNextObserver: Observer<Boolean>? = null
    ) {
        CommonHelper.launchOnMain {
            // Unlike the birthday dialog, this one needs no IM user id.
            if (null != mActivity && !mActivity.isFinishing) {
                if (isShowCelebrateDialog) {
                    KyLog.e(TAG,"司龄弹窗正在展示",true)
                    toNextObserver?.onChanged(true)
                    return@launchOnMain
                }
                var dialog: CelebrateEntryTimeDialog? = null
                // The anniversary adds 1 to the handled code. Example: tempType 0 with realCount 3
                // gives 1, stored as a record ending "31", so the next call today opens the
                // birthday dialog.
                var currentType = tempType
                // A missing inductionAge is passed to the dialog as 1.
                dialog = CelebrateEntryTimeDialog(
                    mActivity,
                    employeeName,
                    data.inductionAge ?: 1,
                    object : CelebrateEntryTimeDialog.DialogCallback {
                        override fun onSave(bitmap: Bitmap) {
                            currentType++
                            if (currentType <= realCount) {
                                KvChainUtils.employeeBirthdayRequestTime = "${System.currentTimeMillis()}$realCount${currentType}"
                            }
                            KyExecutor.execute(0) {
                                BitmapUtils.saveImageToPhotos (AppGlobals.get(), bitmap, true, listener = null)
                            }
                            dialog?.dismissDialog()
                        }

                        override fun onClose() {
                            currentType++
                            if (currentType <= realCount) {
                                KvChainUtils.employeeBirthdayRequestTime = "${System.currentTimeMillis()}$realCount${currentType}"
                            }
                        }
                    })
                dialog?.setCancelable(false)
                dialog?.setOnDismissListener {
                    isShowCelebrateDialog = false
                    dialog = null
                    toNextObserver?.onChanged(true)
                }
                dialog?.showDialog()
                isShowCelebrateDialog = true
            } else {
                toNextObserver?.onChanged(true)
            }
        }
    }

    /**
     * Shortens the service's employee name by splitting it on "-". Three or more parts keep the
     * first two ("A-B-C-D" gives "A-B"), two parts keep the first ("A-B" gives "A"), and one part
     * is returned unchanged. A missing service gives an empty string.
     */
    private fun getEmployeeNameOnly(): String {
        var employeeName: String =
            PluginService.Companion.getService(IUserService::class.java)?.employeeName ?: ""
        val splitArray =
            employeeName.split("-")?.toTypedArray()
        // Kotlin's split on a non-empty delimiter returns at least one element, so this check
        // passes for every input.
        if (splitArray?.isNotEmpty() == true) {
            employeeName = if (splitArray.size > 2) {
                splitArray?.get(0) + "-" + splitArray?.get(1)
            } else if (splitArray.size > 1) {
                splitArray.get(0)
            } else {
                employeeName
            }
        }
        return employeeName
    }

    /**
     * Returns null when the user service or its id is absent, and showNewBirthdayDialog then skips
     * the birthday dialog.
     */
    private fun getImUserId(): Long? {
        return PluginService.Companion.getService(IUserService::class.java)?.imUserId
    }
}
