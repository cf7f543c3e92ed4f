/*
 * Reports popup-dialog activity to the backend through one shared ApiRepository: marking a dialog
 * read, recording which dialogs were shown, uploading click events on a dialog, and saving a popup
 * config id. Each method wraps one repository call in the common request helper and only logs
 * success or failure under the same tag, so callers get no result back.
 */
package com.sysarix.kuasheng.workbench.utils

import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.workbench.net.ApiRepository
import com.sysarix.kuasheng.workbench.net.req.AppIdsDialogReqInfo
import com.sysarix.kuasheng.workbench.net.req.DialogReadReqInfo
import com.sysarix.kuasheng.workbench.net.req.ExactDialogUploadInfo
import com.sysarix.kuasheng.workbench.net.req.SavePopReqInfo

object WorkDialogUtil {
    const val tag = "WorkDialogUtil"
    /**
     * Created once with the object and shared by all four methods.
     */
    private val repository = ApiRepository()

    fun read(dialogId: Int) {
        request({ repository.dialogRead(DialogReadReqInfo(dialogId)) }, {
            onSuccess = {
                KyLog.i(tag, "dialogRead onSuccess dialogId:$dialogId")
            }
            onFailed = { code, msg ->
                KyLog.e(tag, "dialogRead onFailed code=$code,msg=$msg")
            }
        })
    }

    /**
     * The whole list goes in one request, and an empty list is not checked for, so it is still
     * sent.
     */
    fun shown(ids: List<Int>) {
        request({ repository.shown(AppIdsDialogReqInfo(ids)) }, {
            onSuccess = {
                KyLog.i(tag, "shown onSuccess")
            }
            onFailed = { code, msg ->
                KyLog.e(tag, "shown onFailed code=$code,msg=$msg")
            }
        })
    }

    fun uploadClickExactDialogEvent(
        isRead: Boolean,
        id: Int,
        eventType: Int,
        eventButton: String?
    ) {
        val info = ExactDialogUploadInfo()
        // The flag is sent as a number, e.g. isRead true gives read=1.
        info.read = if (isRead) 1 else 0
        info.popupId = id
        info.eventType = eventType
        // A null eventButton is passed on as is.
        info.eventButton = eventButton
        request({ repository.exactDialogEventUpload(info) }, {
            onSuccess = {
                KyLog.i(tag, "exactDialogEventUpload onSuccess popupId:$id")
            }
            onFailed = { code, msg ->
                KyLog.e(tag, "exactDialogEventUpload onFailed code=$code,msg=$msg")
            }
        })
    }

    fun savePop(id: String) {
        // The id is sent as a String, while the other methods take Int ids.
        request({ repository.ksPopupsConfigSaveNew(SavePopReqInfo(id)) }, {
            onSuccess = {
                KyLog.i(tag, "exactDialogEventUpload onSuccess popupId:$id")
            }
            onFailed = { code, msg ->
                KyLog.e(tag, "exactDialogEventUpload onFailed code=$code,msg=$msg")
            }
        })
    }
}
