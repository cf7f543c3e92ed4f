/*
 * Sends pop-up dialog actions (read, shown, event, save) to the server and fetches pop-ups to show
 * on an Activity. Each call passes a repository call to request with success and failure
 * callbacks. Only checkAllDialogNet and newTiYanNotice build and show a dialog, switching to the
 * main thread with launchOnMain and choosing the class by popupsStyle. State shared by all
 * callers: loaded stops repeat fetches in checkAllDialogNet, lastRequestAccurateTime throttles
 * newTiYanNotice, and isShowDialogPage records Activities that have a dialog open. newTiYanNotice
 * calls toNextObserver with true when it skips, fails, or its dialog is dismissed, so a caller's
 * chain can move on.
 */
package com.sysarix.kuasheng.biz.accurate.manager

import android.app.Activity
import android.app.Dialog
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.biz.accurate.dialog.WorkFragmentPopDialog
import com.sysarix.kuasheng.biz.accurate.dialog.WorkFragmentPopPicDialog
import com.sysarix.kuasheng.biz.accurate.dialog.WorkFragmentPopTextDialog
import com.sysarix.kuasheng.biz.accurate.listener.AccurateDialogDismissListener
import com.sysarix.kuasheng.biz.accurate.net.ApiRepository
import com.sysarix.kuasheng.biz.accurate.net.req.AccurateDialogReqInfo
import com.sysarix.kuasheng.biz.accurate.net.req.AppIdsDialogReqInfo
import com.sysarix.kuasheng.biz.accurate.net.req.DialogReadReqInfo
import com.sysarix.kuasheng.biz.accurate.net.req.ExactDialogUploadInfo
import com.sysarix.kuasheng.biz.accurate.net.req.SavePopReqInfo
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.log.KyLog

object AccurateDialogManager {

    /**
     * Time in milliseconds of the last newTiYanNotice request that passed the throttle; starting
     * at 0 lets the first call through.
     */
    private var lastRequestAccurateTime = 0L;
    private const val tag = "AccurateDialogManager";

    /**
     * One repository instance serves every request made by this object.
     */
    private val repository = ApiRepository()

    /**
     * Set to true on the first successful checkAllDialogNet response; no code in this object sets
     * it back to false.
     */
    var loaded: Boolean = false

    /**
     * 调用读取弹框接口，确认已读
     */
    fun read(dialogId: Int) {
        // The server result is only logged; callers get no callback either way.
        request({
            repository.dialogRead(DialogReadReqInfo(dialogId))
        }) {
            onSuccess = { baseResponse ->
                KyLog.i(tag, "dialogRead onSuccess dialogId:${dialogId}")
            }
            onFailed = { c, p ->
                KyLog.e(tag, "dialogRead onFailed code=$c,msg=$p")
            }
        }
    }

    /**
     * 上报已展示的弹框id
     */
    fun shown(ids: List<Int>) {
        request({
            repository.shown(AppIdsDialogReqInfo(ids))
        }) {
            onSuccess = { _ ->
                KyLog.i(tag, "shown onSuccess")
            }
            onFailed = { c, p ->
                KyLog.e(tag, "shown onFailed code=$c,msg=$p")
            }
        }
    }

    /**
     * 上报精准弹窗事件信息
     * @param isRead 是否已读
     * @param id 弹窗id
     * @param eventType 事件类型
     * @param eventButton 事件按钮名称
     */
    fun uploadClickExactDialogEvent(isRead: Boolean, id: Int, eventType: Int, eventButton: String?) {
        // The read flag is sent as 1 for true and 0 for false.
        val exactDialogEventUpload = ExactDialogUploadInfo()
        exactDialogEventUpload.read = if (isRead) 1 else 0
        exactDialogEventUpload.popupId = id
        exactDialogEventUpload.eventType = eventType
        exactDialogEventUpload.eventButton = eventButton
        request({
            repository.exactDialogEventUpload(exactDialogEventUpload)
        }) {
            onSuccess = {
                KyLog.i(tag, "exactDialogEventUpload onSuccess popupId:${id}")
            }
            onFailed = { c, p ->
                KyLog.e(tag, "exactDialogEventUpload onFailed code=$c,msg=$p")
            }
        }
    }

    fun savePop(id: String) {
        // Unlike the other methods, this one takes the pop-up id as a String; the result is only
        // logged.
        request({
            repository.ksPopupsConfigSaveNew(SavePopReqInfo(id))
        }) {
            onSuccess = {
                KyLog.i(tag, "exactDialogEventUpload onSuccess popupId:${id}")
            }
            onFailed = { c, p ->
                KyLog.e(tag, "exactDialogEventUpload onFailed code=$c,msg=$p")
            }
        }
    }

    fun checkAllDialogNet(aty: Activity?) {
        // After one successful fetch, later calls return here without a network request.
        if (loaded) {
            KyLog.e(tag, "checkAllDialogNet loaded is true")
            return
        }
        // A null or finishing Activity skips the request entirely, and nothing is logged.
        if (aty != null && !aty.isFinishing) {
            request({
                repository.getAdvPopups()
            }) {
                onSuccess = { data ->
                    KyLog.i(tag, "checkAllDialogNet onSuccess ")
                    try {
                        // loaded is set before any dialog is built, so an unmatched style or a
                        // finished Activity still blocks later fetches.
                        loaded = true
                        launchOnMain {
                            // The Activity may have finished while the request was in flight, so
                            // it is checked again on the main thread.
                            if (aty.isFinishing) {
                                return@launchOnMain
                            }
                            // Here style codes 1, 2 and 3 pick the dialog class; null data or any
                            // other value shows nothing. newTiYanNotice maps codes 0, 1 and 2
                            // instead.
                            when (data?.popupsStyle) {
                                1 -> {
                                    val textDialog = WorkFragmentPopDialog(aty, data)
                                    textDialog.show()
                                }

                                2 -> { // 图片样式
                                    val picDialog = WorkFragmentPopPicDialog(aty, data)
                                    picDialog.show()
                                }

                                3 -> {
                                    val textWithPicDialog = WorkFragmentPopTextDialog(aty, data)
                                    textWithPicDialog.show()
                                }
                            }
                        }

                    } catch (e: Exception) {
                        KyLog.e(tag, "checkAllDialogNet e:$e")
                    }
                }
                onFailed = { c, p ->
                    KyLog.e(tag, "checkAllDialogNet onFailed code=$c,msg=$p")
                }
            }
        }
    }

    /**
     * 正在显示精准弹窗的页面（Activity hashCode）
     */
    private val isShowDialogPage = mutableListOf<Int>()

    /**
     * 最新精准弹窗信息接口
     */
    fun newTiYanNotice(
        location: String?,
        aty: Activity?,
        toNextObserver: Observer<Boolean>? = null,
        limitFrequency: Boolean = true,
        dialogShowIntercept: (() -> Boolean)? = null
    ) {
        // Each early exit still calls the observer with true, so a caller waiting on it is never
        // left hanging.
        if (location == null) {
            KyLog.e(tag, "newTiYanNotice location is empty!")
            toNextObserver?.onChanged(true)
            return
        }
        if (aty == null || aty.isFinishing) {
            KyLog.e(tag, "newTiYanNotice aty isFinishing!")
            toNextObserver?.onChanged(true)
            return
        }
        // Only one dialog per Activity: while one is open, its hashCode is in the list and further
        // calls are skipped.
        if (isShowDialogPage.contains(aty.hashCode())) {
            KyLog.e(tag, "newTiYanNotice isShowDialogPage aty.hashCode():${aty.hashCode()}")
            toNextObserver?.onChanged(true)
            return
        }
        val thisTime = System.currentTimeMillis()
        // With limitFrequency on, calls less than 5000 ms apart are dropped: a call at 13000 after
        // one at 10000 gives 3000 and is skipped, and a call at 15000 gives 5000 and proceeds.
        if (limitFrequency && thisTime - lastRequestAccurateTime < 5000) {
            toNextObserver?.onChanged(true)
            return
        }
        // The time is stored before the request, so a request that later fails still counts toward
        // the throttle; calls with limitFrequency off also reset it.
        lastRequestAccurateTime = thisTime

        request({
            repository.newTiYanNotice(AccurateDialogReqInfo(location))
        }) {
            onSuccess = { data ->
                KyLog.i(tag, "newTiYanNotice onSuccess ")
                try {
                    launchOnMain {
                        // The dialog is skipped only when the intercept returns false (the page
                        // is no longer showing), and the observer is then still told to continue;
                        // a null intercept or one returning true lets the dialog show.
                        if (dialogShowIntercept?.invoke() == false) {
                            toNextObserver?.onChanged(true)
                            return@launchOnMain
                        }
                        // advType is overwritten with 3 on the response object before it is handed
                        // to the dialog.
                        data?.advType = 3
                        if (aty.isFinishing) {
                            toNextObserver?.onChanged(true)
                            return@launchOnMain
                        }

                        // The listener does nothing; cleanup and the observer call are done in
                        // setOnDismissListener below.
                        val listener = object : AccurateDialogDismissListener {
                            override fun dismissListener() {
                            }
                        }

                        val d: Dialog? = when (data?.popupsStyle) {
                            0 -> { // 图片
                                // hasClose is passed plus one, so 0 arrives as 1.
                                WorkFragmentPopPicDialog(
                                    aty,
                                    data!!,
                                    data.autoRead,
                                    true,
                                    data.hasClose + 1,
                                    false,
                                    listener
                                )
                            }

                            1 -> {
                                WorkFragmentPopDialog(
                                    aty,
                                    data!!,
                                    data.autoRead,
                                    false,
                                    listener
                                )
                            }

                            2 -> {
                                WorkFragmentPopTextDialog(
                                    aty,
                                    data!!,
                                    data.autoRead,
                                    false,
                                    listener
                                )
                            }

                            else -> {
                                null
                            }
                        }
                        // A null response or an unknown style shows nothing and lets the caller
                        // continue.
                        if (d == null) {
                            toNextObserver?.onChanged(true)
                            return@launchOnMain
                        }
                        // The observer fires only on dismissal, so a chain of dialogs waits until
                        // this one closes; removing the hashCode lets the page show another.
                        d.setOnDismissListener {
                            isShowDialogPage.remove(aty.hashCode())
                            toNextObserver?.onChanged(true)
                        }
                        // Back press and touches outside do not close the dialog, so only its own
                        // controls dismiss it.
                        d.setCancelable(false)
                        d.setCanceledOnTouchOutside(false)
                        d.show()
                        // The hashCode is recorded after show; the dismiss listener removes it
                        // again.
                        isShowDialogPage.add(aty.hashCode())
                    }

                } catch (e: Exception) {
                    KyLog.e(tag, "newTiYanNotice e:$e")
                    // On an exception the caller is still told to continue, just as in the failure
                    // callback.
                    toNextObserver?.onChanged(true)
                }
            }
            // A network failure also calls the observer with true, so the caller moves on without
            // a dialog.
            onFailed = { c, p ->
                KyLog.e(tag, "newTiYanNotice onFailed code=$c,msg=$p")
                toNextObserver?.onChanged(true)
            }
        }
    }

}
