/*
 * Wraps calls on one shared WorkCircleRepository in top-level functions, which Java callers reach
 * as static methods of WorkCircleApiUtilKt. Each function hands a repository call to request and
 * then reports the outcome to an optional OnResponseListener on the main thread via launchOnMain.
 * Success passes either the response value or an empty string. Most failures report code -1 with
 * the error message, and every completion handler is empty.
 */
@file:JvmName("WorkCircleApiUtilKt")

package com.torrelia.workcircle.data.net

import com.alibaba.fastjson.JSONObject
import com.torrelia.workcircle.OnResponseListener
import com.torrelia.workcircle.bean.CreateLabelBeam
import com.torrelia.workcircle.data.net.req.LabelSelectionInfo
import com.torrelia.workcircle.data.net.req.ReportCommunityReqInfo
import com.torrelia.workcircle.data.net.req.UpdateClientReqInfo
import com.torrelia.workcircle.data.net.req.UpdateCommunityHiddenReqInfo
import com.torrelia.workcircle.data.net.req.WorkCircleLabel
import com.torrelia.workcircle.data.net.resp.CheckUserResp
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.launchOnMain

/**
 * One repository instance is created with the file's class and shared by every function here.
 */
private val repository = WorkCircleRepository()

//更新是否可见谁的朋友圈
fun updateClient(updateClient: UpdateClientReqInfo, listener: OnResponseListener?) {
    request({
        repository.updateClient(updateClient)
    }) {
        setOnSuccess {
            launchOnMain {
                // The response body is dropped and the listener only gets an empty string, so
                // callers learn only that the call succeeded.
                listener?.onSuccess("")
            }
        }
        setOnFailed { code, errorMsg ->
            launchOnMain {
                // The code from request is discarded and -1 is reported instead, so callers cannot
                // tell one failure kind from another.
                listener?.onFailure(-1, errorMsg)
            }
        }
        // Nothing runs on completion, so the listener hears only through the success and failure
        // branches.
        setOnComplete {

        }
    }
}

//举报某条朋友圈
fun reportCommunity(reportCommunityReqInfo: ReportCommunityReqInfo, listener: OnResponseListener?) {
    request({
        repository.reportCommunity(reportCommunityReqInfo)
    }) {
        setOnSuccess {
            launchOnMain {
                listener?.onSuccess("")
            }
        }
        setOnFailed { code, errorMsg ->
            launchOnMain {
                listener?.onFailure(-1, errorMsg)
            }
        }
        setOnComplete {

        }
    }
}

//校验用户
fun checkUser(listener: OnResponseListener?) {
    request({
        repository.checkUser()
    }) {
        setOnSuccess {
            launchOnMain {
                // A null result fires no callback at all, so the listener hears neither success
                // nor failure in that case.
                if (it != null) {
                    listener?.onSuccess(it)
                }
            }
        }
        setOnFailed { code, errorMsg ->
            launchOnMain {
                listener?.onFailure(-1, errorMsg)
            }
        }
        setOnComplete {

        }
    }
}

//对指定某人隐藏自己的朋友圈
fun updateCommunityHidden(updateCommunityHiddenReqInfo: UpdateCommunityHiddenReqInfo, listener: OnResponseListener?) {
    request({
        repository.updateCommunityHidden(updateCommunityHiddenReqInfo)
    }) {
        setOnSuccess {
            launchOnMain {
                listener?.onSuccess("")
            }
        }
        setOnFailed { code, errorMsg ->
            launchOnMain {
                listener?.onFailure(-1, errorMsg)
            }
        }
        setOnComplete {

        }
    }
}

//朋友圈标签查询已创建的标签
fun getLabelsByWorkCircleId(communityId: Long?, listener: OnResponseListener?) {
    request({
        // A null communityId is passed to the repository unchanged, with no check here.
        repository.getLabelsByWorkCircleId(communityId)
    }) {
        setOnSuccess {
            launchOnMain {
                listener?.onSuccess(it)
            }
        }
        setOnFailed { code, errorMsg ->
            launchOnMain {
                listener?.onFailure(-1, errorMsg)
            }
        }
        setOnComplete {

        }
    }
}

//查询某个标签内容
fun requestVisiblePersonCustomLabel2(jsonObject: JSONObject, listener: OnResponseListener?) {
    request({
        repository.requestVisiblePersonCustomLabel2(jsonObject)
    }) {
        setOnSuccess {
            launchOnMain {
                // The JSONObject goes to the repository as given, and whatever result comes back
                // is forwarded unchanged.
                listener?.onSuccess(it)
            }
        }
        setOnFailed { code, errorMsg ->
            launchOnMain {
                listener?.onFailure(-1, errorMsg)
            }
        }
        setOnComplete {

        }
    }
}

//创建标签
fun saveLabel(labelId: Long?, labelName: String?, imUserIds: List<Long?>, listener: OnResponseListener?) {
    // The request body is built before the request starts, and labelId is set as given even when
    // it is null.
    val createLabelBeam = CreateLabelBeam().apply {
        setLabelId(labelId)
        setLabelName(labelName)
        setImUserIds(imUserIds)
    }
    request({
        repository.saveLabel(createLabelBeam)
    }) {
        setOnSuccess {
            launchOnMain {
                listener?.onSuccess(it)
            }
        }
        setOnFailed { code, errorMsg ->
            launchOnMain {
                // Unlike the other functions, this forwards the real failure code; when the code
                // is null, no failure callback fires.
                if (code != null) {
                    listener?.onFailure(code, errorMsg)
                }
            }
        }
        setOnComplete {

        }
    }
}
