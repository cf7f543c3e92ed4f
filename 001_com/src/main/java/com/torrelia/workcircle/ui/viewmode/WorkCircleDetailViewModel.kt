/*
 * Sends four changes from a work-circle detail screen: liking a post, commenting on it, deleting a
 * comment and deleting a post. Each method passes its request object to the matching
 * WorkCircleRepository call, run through the shared request helper in viewModelScope, so pending
 * calls are cancelled when the ViewModel is cleared. Results go to an optional RequestCallback and
 * are always posted to the main thread through CommonHelper.launchOnMain.
 */
package com.torrelia.workcircle.ui.viewmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrelia.workcircle.bean.WorkingCircleDynamics
import com.torrelia.workcircle.data.net.WorkCircleRepository
import com.torrelia.workcircle.data.net.req.CommonReqInfo
import com.torrelia.workcircle.data.net.req.CommunityReqInfo
import com.torrelia.workcircle.data.net.req.PublishCommentReqInfo
import com.torrelia.workcircle.data.net.req.ThumbsUpReqInfo
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.RequestCallback
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

class WorkCircleDetailViewModel : ViewModel() {

    /**
     * One repository per ViewModel instance, shared by all four methods.
     */
    private val repository = WorkCircleRepository()

    fun postPraise(
        reqInfo: ThumbsUpReqInfo,
        listRequestCallback: com.sysarix.kuasheng.common.kit.RequestCallback<WorkingCircleDynamics>?
    ) {
        // On success, the WorkingCircleDynamics value returned by the repository goes unchanged to
        // the callback. If the callback is null, the request still runs and its result is dropped.
        viewModelScope.request({ repository.postPraise(reqInfo) }) {
            onSuccess = {
                CommonHelper.launchOnMain { listRequestCallback?.onSuccess(it) }
            }
            // Only the error code is passed on and errorMsg is ignored. If errorCode is null, the
            // caller gets no failure call at all.
            onFailed = { errorCode, errorMsg ->
                CommonHelper.launchOnMain { errorCode?.let { listRequestCallback?.onFailed(it) } }
            }
            onComplete = {

            }
        }
    }

    fun postComment(
        reqInfo: PublishCommentReqInfo,
        listRequestCallback: com.sysarix.kuasheng.common.kit.RequestCallback<WorkingCircleDynamics>?
    ) {
        // Works the same way as postPraise and also returns the updated WorkingCircleDynamics.
        viewModelScope.request({ repository.postComment(reqInfo) }) {
            onSuccess = {
                CommonHelper.launchOnMain { listRequestCallback?.onSuccess(it) }
            }
            onFailed = { errorCode, errorMsg ->
                CommonHelper.launchOnMain { errorCode?.let { listRequestCallback?.onFailed(it) } }
            }
            onComplete = {

            }
        }
    }


    /**
     * 评论删除
     */
    fun deleteComment(reqInfo: CommonReqInfo, listRequestCallback: RequestCallback<Any>?) {
        // The result type here is Any, so the caller must not rely on its shape.
        viewModelScope.request({ repository.deleteComment(reqInfo) }) {
            onSuccess = {
                CommonHelper.launchOnMain {
                    listRequestCallback?.onSuccess(it)
                }
            }
            onFailed = { errorCode, errorMsg ->
                CommonHelper.launchOnMain { errorCode?.let { listRequestCallback?.onFailed(it) } }
            }
            onComplete = {

            }
        }
    }

    /**
     * 删除指定动态
     */
    fun deleteDynamic(reqInfo: CommunityReqInfo, listRequestCallback: RequestCallback<Any>?) {
        // Works the same way as deleteComment, using a CommunityReqInfo that names the post.
        viewModelScope.request({ repository.deleteDynamic(reqInfo) }) {
            onSuccess = {
                CommonHelper.launchOnMain { listRequestCallback?.onSuccess(it) }
            }
            onFailed = { errorCode, errorMsg ->
                CommonHelper.launchOnMain { errorCode?.let { listRequestCallback?.onFailed(it) } }
            }
            onComplete = {

            }
        }
    }

}
